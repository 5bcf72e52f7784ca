/*
 * Holds one recipe sync response. Gson fills the recipe row, its ingredient links, its steps and
 * its category links from the keys named in the annotations, and the getters hand them out.
 */
package ua.galraro.fastfood.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.galraro.fastfood.model.db.IngredientsToRecipe;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.model.db.RecipeToCategory;
import ua.galraro.fastfood.model.db.Steps;

public class AnswerRecipe {

    boolean success;
    @SerializedName("recipe")
    List<Recipe> recipe;
    @SerializedName("ingredients_to_recipe")
    List<IngredientsToRecipe> ingredientsToRecipe;
    @SerializedName("steps_to_recipe")
    List<Steps> stepses;
    @SerializedName("recipe_to_category")
    List<RecipeToCategory> recipeToCategories;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Only the first recipe row is returned. The result is null when the list is absent or empty,
     * so callers must check for null before using it.
     */
    public Recipe getRecipe() {
        return recipe == null || recipe.size() == 0 ? null : recipe.get(0);
    }

    public List<IngredientsToRecipe> getIngredientsToRecipe() {
        return ingredientsToRecipe;
    }

    public List<Steps> getStepses() {
        return stepses;
    }

    public List<RecipeToCategory> getRecipeToCategories() {
        return recipeToCategories;
    }
}
