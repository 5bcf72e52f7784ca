/*
 * Builds the network stack for two REST services: each base URL string, together with one shared
 * OkHttpClient and a service-specific Gson converter, is fed into a qualified Retrofit, which then
 * creates the FoodApi or SociallifeApi proxy. Qualifier annotations keep the two parallel chains
 * apart, since both produce the same types. Every provider is singleton, so each object is built
 * once per graph, the food URL included.
 */
package ua.galraro.fastfood.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.galraro.fastfood.model.db.Category;
import ua.galraro.fastfood.model.db.Developers;
import ua.galraro.fastfood.model.db.Ingredients;
import ua.galraro.fastfood.model.db.IngredientsToRecipe;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.model.db.RecipeToCategory;
import ua.galraro.fastfood.model.db.Steps;
import ua.galraro.fastfood.net.FoodApi;
import ua.galraro.fastfood.net.SociallifeApi;
import ua.galraro.fastfood.net.desserializer.CategoryDeserializer;
import ua.galraro.fastfood.net.desserializer.DevelopersDeserializer;
import ua.galraro.fastfood.net.desserializer.IngredientsToRecipeDeserializer;
import ua.galraro.fastfood.net.desserializer.IngridientDeserializer;
import ua.galraro.fastfood.net.desserializer.RecipeDeserializer;
import ua.galraro.fastfood.net.desserializer.RecipeToCategoryDeserializer;
import ua.galraro.fastfood.net.desserializer.StepsDeserializer;
import ua.galraro.fastfood.untils.PreferenceUtils;

/**
 * Network module for injections
 */
@Module(
        library = true,
        complete = false
)
public class NetworkModule {

    /**
     * Provide url to food API.
     *
     * @param preferenceUtils current preferences
     */
    @Provides
    @Singleton
    @FoodApiUrl
    String provideFoodEndpoint(PreferenceUtils preferenceUtils) {
        // Read once at first use; a null or malformed link makes Retrofit.Builder.baseUrl throw
        // when the food Retrofit is built.
        return preferenceUtils.getWorkLink();
    }

    /**
     * Provide url to social API.
     *
     */
    @Provides
    @Singleton
    @SocialApiUrl
    String provideMainEndpoint() {
        // Fixed social base URL, independent of preferences.
        return "https://main.example";
    }

    @Provides @Singleton
    FoodApi provideFoodApi(@FoodRetrofit Retrofit restAdapter) {
        // Retrofit builds a dynamic proxy implementing FoodApi from the interface's annotations.
        return restAdapter.create(FoodApi.class);
    }

    @Provides @Singleton
    SociallifeApi provideSociallifeApi(@SocialRetrofit Retrofit restAdapter) {
        return restAdapter.create(SociallifeApi.class);
    }

    @Provides @Singleton @FoodRetrofit
    Retrofit provideFoodRestAdapter(@FoodApiUrl String baseUrl, OkHttpClient httpClient, @ConverterFactoryFood GsonConverterFactory gsonConverterFactory) {
        // The converter decodes response bodies using the food deserializers, and the RxJava call
        // adapter lets interface methods return RxJava types; Retrofit rejects a base URL whose
        // path does not end in "/", so a preference value such as ".../api" fails while ".../api/"
        // works.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient);

        return retrofitBuilder.build();
    }

    @Provides @Singleton @SocialRetrofit
    Retrofit provideSocialRestAdapter(@SocialApiUrl String baseUrl, OkHttpClient httpClient, @ConverterFactorySocial GsonConverterFactory gsonConverterFactory) {
        // Same construction as the food Retrofit; only the URL and converter inputs differ.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient);

        return retrofitBuilder.build();
    }

    @Provides
    @Singleton
    OkHttpClient provideHttpClient() {
        // BASIC logs the request and response lines, not headers or bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Runs for every request from either Retrofit; addHeader appends, so a request already
        // carrying Content-Type gets a second value.
        Interceptor headerInterceptor = chain -> {
            Request.Builder request = chain.request()
                    .newBuilder()
                    .addHeader("Content-Type", "application/json");
            return chain.proceed(request.build());
        };

        // Application interceptors run in the order added, so the logger sees each request after
        // the header is attached.
        return new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(interceptor)
                .build();
    }

    /**
     * Convert factory for social life api service.
     *
     * @return convert factory for api service
     */
    @Provides @Singleton @ConverterFactorySocial
    GsonConverterFactory provideGsonConverterFactorySocial(){
        // Only Developers gets a custom deserializer; every other type on this service falls back
        // to Gson's default reflective mapping.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Developers.class, new DevelopersDeserializer());

        final Gson gson = gsonBuilder.create();

        return GsonConverterFactory.create(gson);
    }

    /**
     * Convert factory for food api service.
     *
     * @return convert factory for api service
     */
    @Provides @Singleton @ConverterFactoryFood
    GsonConverterFactory provideGsonConverterFactoryFood(){
        // Six model types get custom deserializers; registering one type twice would keep only the
        // later adapter.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Category.class, new CategoryDeserializer());
        gsonBuilder.registerTypeAdapter(Ingredients.class, new IngridientDeserializer());
        gsonBuilder.registerTypeAdapter(IngredientsToRecipe.class, new IngredientsToRecipeDeserializer());
        gsonBuilder.registerTypeAdapter(Recipe.class, new RecipeDeserializer());
        gsonBuilder.registerTypeAdapter(RecipeToCategory.class, new RecipeToCategoryDeserializer());
        gsonBuilder.registerTypeAdapter(Steps.class, new StepsDeserializer());


        final Gson gson = gsonBuilder.create();

        return GsonConverterFactory.create(gson);
    }

}
