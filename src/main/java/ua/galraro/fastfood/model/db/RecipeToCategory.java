/*
 * A database row joining one recipe to one category, so a recipe in several categories takes
 * several rows.
 */
package ua.galraro.fastfood.model.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Links a recipe's id_base to a category's cr_id.
 */
@Table(id = "_id", name = "recipe_to_category")
public class RecipeToCategory extends Model {

    /**
     * Both columns hold the ids named above, not either table's local _id key, so lookups must
     * match on those ids.
     */
    @Column(name = "recipe_id")
    int recipeId;
    @Column(name = "category_id")
    int categoriId;

    public RecipeToCategory() {
    }

    public int getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public int getCategoriId() {
        return categoriId;
    }

    public void setCategoriId(int categoriId) {
        this.categoriId = categoriId;
    }
}
