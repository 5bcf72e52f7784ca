/*
 * Reuses RecipesFragment's whole list screen and overrides only its two hooks. Recipes come from
 * the ingredient-to-recipe links for the ingredient id, and the title is that ingredient's name.
 */
package ua.galraro.fastfood.ui.fragment;

import java.util.List;

import ua.galraro.fastfood.model.db.Ingredients;
import ua.galraro.fastfood.model.db.IngredientsToRecipe;
import ua.galraro.fastfood.model.db.Recipe;

/**
 * The recipes that use one ingredient, under the ingredient's name.
 */
public class ProductFragment extends RecipesFragment {

    public static ProductFragment newInstance(long ingredientId) {
        // withId stores the id under ARG_ID as a long, which the base class reads in onCreateView
        // and onStart.
        return withId(new ProductFragment(), ingredientId);
    }

    @Override
    protected List<Recipe> recipes(long id) {
        return IngredientsToRecipe.getRecipeForIngredientId(id);
    }

    @Override
    protected String title(long id) {
        return Ingredients.load(Ingredients.class, id).getName();
    }
}
