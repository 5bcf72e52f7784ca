package ua.galraro.fastfood.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * RUNTIME retention lets the graph see this qualifier and keep the food base URL apart from the
 * SocialApiUrl String.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FoodApiUrl {
}
