/*
 * Runtime-kept qualifier that marks one injected binding apart from others of its type.
 */
package ua.galraro.fastfood.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FoodRetrofit {
}
