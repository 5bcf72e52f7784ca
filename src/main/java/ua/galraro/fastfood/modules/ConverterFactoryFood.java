package ua.galraro.fastfood.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Keeps the food API's converter factory, with the model deserializers, apart from the social
 * one.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ConverterFactoryFood {
}
