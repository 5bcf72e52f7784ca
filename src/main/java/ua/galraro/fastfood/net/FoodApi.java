/*
 * Declares the recipe service's HTTP endpoints as Retrofit methods, each returning an RxJava
 * Observable of the parsed answer type. Fixed values such as action, app or project are written
 * into the path strings, and the @Query arguments are appended to them at call time.
 */
package ua.galraro.fastfood.net;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import ua.galraro.fastfood.model.AnswerFavorites;
import ua.galraro.fastfood.model.AnswerLike;
import ua.galraro.fastfood.model.AnswerSupport;
import ua.galraro.fastfood.model.AnswerSupportMessge;
import ua.galraro.fastfood.model.db.Answer;

public interface FoodApi {

    /**
     * Server root for the relative paths declared below.
     */
    String BASE_URL = "https://food-api.example";

    @GET("/api/an/category_recipe.php?subcategory=ua.galraro.fastfood")
    Observable<AnswerCategory> categoryRx();

    @GET("/api/an/ingredients.php")
    Observable<AnswerIngredients> ingredientsRx();

    /**
     * The recipe_id value is added after the fixed project parameter. For example, recipeRx(7)
     * requests app_recipe_sync.php with project set and recipe_id=7.
     */
    @GET("/api/an/app_recipe_sync.php?project=ua.galraro.fastfood")
    Observable<AnswerRecipe> recipeRx(@Query("recipe_id") int recipeId);

    @GET("/api/an/synchronization.php?action=get_favorites&app=ua.galraro.fastfood")
    Observable<AnswerFavorites> getFavoritesRx(@Query("a_id") int idUser);

    /**
     * favorites travels as one query string value, so any list must already be encoded into that
     * String by the caller.
     */
    @GET("/api/an/synchronization.php?action=update_favorites")
    Observable<Answer> syncFavoritesRx(@Query("favorites") String favorites);

    /**
     * getLikeRx and editLikeRx take the same arguments and return the same type; they differ only
     * in the fixed action value.
     */
    @GET("/api/an/like.php?action=get")
    Observable<AnswerLike> getLikeRx(@Query("a_id") int idUser ,@Query("recipe_id") int recipeId);

    @GET("/api/an/like.php?action=update")
    Observable<AnswerLike> editLikeRx(@Query("a_id") int idUser ,@Query("recipe_id") int recipeId);

    /**
     * Although this is declared as POST, every argument is sent as a query parameter and no
     * request body is declared.
     */
    @POST("/api/an/support.php?app=ua.galraro.fastfood&action=send")
    Observable<AnswerSupport> sendSupportTextRx(@Query("a_id") int idUser , @Query("email") String email,
                                                @Query("name") String name, @Query("lang") String lang,
                                                @Query("category") int category, @Query("recall") String recall);

    @GET("/api/an/support.php?app=ua.galraro.fastfood&action=get_list")
    Observable<AnswerSupportMessge> getMessageSupportsRx(@Query("a_id") int idUser);

    @GET("/api/an/support.php?app=ua.galraro.fastfood&action=get_status")
    Observable<AnswerSupport> supportStatusRx(@Query("a_id") int idUser);

}
