package ua.galraro.fastfood.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Keeps the social API's converter factory apart from the food one.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ConverterFactorySocial {
}
