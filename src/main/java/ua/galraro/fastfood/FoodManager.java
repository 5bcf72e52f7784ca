/*
 * Keeps the local ActiveAndroid database in step with the remote FoodApi through RxJava calls, all
 * held in one CompositeSubscription. The constructor starts the work: for a known user it pushes
 * local favorites and asks for the support status, then it always starts the recipe download.
 * Recipes arrive one at a time, and each saved recipe starts the request for the next one by its
 * idBase, until a response carries no recipe. Each save method writes its rows inside one
 * ActiveAndroid transaction. Network errors are only logged through DeveloperUtils.
 */
package ua.galraro.fastfood;

import android.util.Log;

import com.activeandroid.ActiveAndroid;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import ua.galraro.fastfood.model.AnswerFavorites;
import ua.galraro.fastfood.model.AnswerSupport;
import ua.galraro.fastfood.model.PostFavorite;
import ua.galraro.fastfood.model.db.Category;
import ua.galraro.fastfood.model.db.Favorites;
import ua.galraro.fastfood.model.db.Ingredients;
import ua.galraro.fastfood.model.db.IngredientsToRecipe;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.model.db.RecipeToCategory;
import ua.galraro.fastfood.model.db.Steps;
import ua.galraro.fastfood.net.AnswerCategory;
import ua.galraro.fastfood.net.AnswerIngredients;
import ua.galraro.fastfood.net.AnswerRecipe;
import ua.galraro.fastfood.net.FoodApi;
import ua.galraro.fastfood.ui.adapters.FavoriteAdapter;
import ua.galraro.fastfood.untils.DeveloperUtils;
import ua.galraro.fastfood.untils.PreferenceUtils;

class FoodManager {

    private final FoodApi foodApi;
    private final PreferenceUtils preferenceUtils;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Keeps "old" until a support-status answer with status 1 replaces it with the server message.
     */
    private String supportStatus = "old";

    FoodManager(FoodApi foodApi, PreferenceUtils preferenceUtils) {
        this.foodApi = foodApi;
        this.preferenceUtils = preferenceUtils;
        // A user id of -1 means no user is stored, so the favorites upload and the status request,
        // which both need an id, are skipped.
        if (preferenceUtils.getUserId() != -1) {
            sync();
            getSupportStatus();
        }
        // The idBase of the last element of Recipe.all() is the download cursor. For example, if
        // that element has idBase 42, recipeRx(42) is requested. An empty table starts from 0.
        List<Recipe> recipes = Recipe.all();
        int count = recipes.size();
        if (count != 0) {
            downloadRecipe(recipes.get(count - 1).getIdBase());
        } else {
            downloadRecipe(0);
        }
    }

    private void downloadIngredients() {
        // observeOn(Schedulers.newThread()) makes saveIngredients run on a new background thread,
        // so its database writes stay off the main thread.
        subscriptions.add(foodApi.ingredientsRx()
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .subscribe(answerIngredients ->
                                saveIngredients(answerIngredients),
                        throwable -> DeveloperUtils.printResponseBody(throwable))
        );
    }

    void saveIngredients(AnswerIngredients answerIngredients) {
        List<Ingredients> ingredientsList = answerIngredients.getAnswer();
        // If any save throws, endTransaction runs without setTransactionSuccessful and the whole
        // batch is rolled back.
        ActiveAndroid.beginTransaction();
        try {
            for (Ingredients ingredients : ingredientsList
                    ) {
                Log.e("FoodSync", ingredients.toString());
                ingredients.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    private void downloadCategory() {
        // Unlike the ingredient and recipe downloads, results are delivered on the Android main
        // thread, so saveCategory writes there.
        subscriptions.add(foodApi.categoryRx()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(answerCategory ->
                                saveCategory(answerCategory),
                        throwable -> DeveloperUtils.printResponseBody(throwable))
        );

    }

    void saveCategory(AnswerCategory answerCategory) {
        List<Category> categories = answerCategory.getAnswer();
        ActiveAndroid.beginTransaction();
        try {
            for (Category category : categories
                    ) {
                category.save();
                Log.e("FoodSync", category.toString());
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    private void sync() {
        ArrayList<PostFavorite> favoritesText = new ArrayList<>();
        // Each favorite from Favorites.allSync() becomes a PostFavorite with the current user id,
        // its recipe id and its status.
        ArrayList<Favorites> favorites = (ArrayList<Favorites>) Favorites.allSync();
        for (Favorites favorit : favorites
                ) {
            favoritesText.add(new PostFavorite(preferenceUtils.getUserId(), favorit.getRecipeId(), favorit.getStatus()));
        }
        // No request is sent when there is nothing to upload.
        if (!favoritesText.isEmpty()) {
            // The list is sent as the text from ArrayList.toString(), so its format depends on
            // PostFavorite.toString().
            subscriptions.add(foodApi.syncFavoritesRx(favoritesText.toString())
                    .observeOn(Schedulers.newThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(answer -> updateFavorite(answer.isSuccess(), favorites),
                            throwable -> DeveloperUtils.printResponseBody(throwable))
            );
        }
    }

    /**
     * Works on the same list that was uploaded. On success, entries with status 0 are deleted
     * locally and every other entry is marked with sync 1. On failure nothing changes, so those
     * rows stay in the database and can be read again on a later sync.
     */
    private void updateFavorite(boolean success, ArrayList<Favorites> favorites) {
        if (success) {
            for (Favorites favorit : favorites
                    ) {
                if (favorit.getStatus() != 0) {
                    favorit.setSync(1);
                    favorit.save();
                } else {
                    favorit.delete();
                }
            }
        }
    }

    /**
     * Results come back on the main thread because saveFavorites updates the adapter directly.
     */
    void getSync(FavoriteAdapter adapter) {
        subscriptions.add(foodApi.getFavoritesRx(preferenceUtils.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(answerFavorites ->
                                saveFavorites(answerFavorites, adapter),
                        throwable -> DeveloperUtils.printResponseBody(throwable))
        );
    }

    private void saveFavorites(AnswerFavorites answerFavorites, FavoriteAdapter adapter) {
        // Only a success value of 1 replaces the local table. The table is wiped and then rebuilt
        // from the server list, each row built with the server id and 1 for both other arguments.
        if (answerFavorites.getSuccess() == 1) {
            Favorites.deleteAll();
            ActiveAndroid.beginTransaction();
            try {
                for (AnswerFavorites.Answer.Favorites favorites : answerFavorites.getAnswer().getFavorites()
                        ) {
                    Favorites favorit = new Favorites(favorites.getId(), 1, 1);
                    favorit.save();
                }
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
            // The adapter is refreshed from the database only after the transaction has ended.
            adapter.setDataset(Favorites.all());
        }
    }

    /**
     * The argument is the idBase cursor: 0 for the first request, otherwise the idBase of the last
     * saved recipe.
     */
    private void downloadRecipe(int recipe) {
        subscriptions.add(foodApi.recipeRx(recipe)
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .subscribe(answerRecipe -> saveRecipe(answerRecipe),
                        throwable -> DeveloperUtils.printResponseBody(throwable))
        );
    }

    void saveRecipe(AnswerRecipe answerRecipe) {
        // A null recipe ends the download chain.
        if (answerRecipe.getRecipe() != null) {
            Recipe recipe = answerRecipe.getRecipe();
            ActiveAndroid.beginTransaction();
            try {
                // The recipe and its ingredient links, steps and category links are all committed
                // together or not at all.
                recipe.save();
                List<IngredientsToRecipe> ingredientsToRecipes = answerRecipe.getIngredientsToRecipe();
                for (IngredientsToRecipe ingredientsToRecipe : ingredientsToRecipes
                        ) {
                    ingredientsToRecipe.save();
                }
                List<Steps> stepsList = answerRecipe.getStepses();
                for (Steps steps : stepsList
                        ) {
                    steps.save();
                }
                List<RecipeToCategory> recipeToCategories = answerRecipe.getRecipeToCategories();
                for (RecipeToCategory recipeToCategory : recipeToCategories
                        ) {
                    recipeToCategory.save();
                }
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
            // Continue with the next recipe after the one just saved
            downloadRecipe(recipe.getIdBase());
        }
    }

    /**
     * Returns "old" until setStatusSupport has stored a server message.
     */
    public String getStatus() {
        return supportStatus;
    }

    private void getSupportStatus() {
        subscriptions.add(foodApi.supportStatusRx(preferenceUtils.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(answerSupport -> setStatusSupport(answerSupport),
                        throwable -> DeveloperUtils.printResponseBody(throwable)));
    }

    /**
     * Any status other than 1 leaves the previous value in place.
     */
    void setStatusSupport(AnswerSupport answerSupport) {
        if (answerSupport.getStatus() == 1) {
            supportStatus = answerSupport.getMessage();
        }
    }
}
