/*
 * ActiveAndroid entity for the ingredients_to_recipe link table. It ties a recipe's data-set id to
 * an Ingredients row and gives the amount in three languages, a gram figure and a ctg group
 * number. getAmount picks the amount text for the current language. The static queries list a
 * recipe's links within one ctg, find recipes that use a given ingredient row, and find link rows
 * whose ingredient name matches a text.
 */
package ua.galraro.fastfood.model.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

import ua.galraro.fastfood.untils.Language;

@Table(id = "_id", name = "ingredients_to_recipe")
public class IngredientsToRecipe extends Model {

    /**
     * Holds Recipe.idBase, not the Recipe row key; both joins match r.id_base against this column.
     */
    @Column(name = "recipe_id")
    int recipeBase;
    /**
     * ActiveAndroid stores the referenced Ingredients row's "_id" in this column, which is why the
     * joins compare it with i._id.
     */
    @Column(name = "ingredients_id")
    Ingredients ingredients;
    @Column(name = "amount_ru")
    String amountRu;
    @Column(name = "amount_uk")
    String amountUk;
    @Column(name = "amount_en")
    String amountEn;
    @Column(name = "gram")
    int gram;
    /**
     * Group number; allForRecipeID returns only links with the requested value.
     */
    @Column(name = "ctg")
    int ctg;

    /**
     * The first argument is the recipe's idBase and is stored in recipe_id.
     */
    public IngredientsToRecipe(int recipe, Ingredients ingredients, String amountRu, String amountUk, String amountEn, int gram, int ctg) {
        this.recipeBase = recipe;
        this.ingredients = ingredients;
        this.amountRu = amountRu;
        this.amountUk = amountUk;
        this.amountEn = amountEn;
        this.gram = gram;
        this.ctg = ctg;
    }

    /**
     * ActiveAndroid creates rows loaded from the table through this no-argument constructor.
     */
    public IngredientsToRecipe() {
    }

    /**
     * Same language rule as the name getters: "ru" and "uk" pick their own column, and every other
     * code gets amountEn.
     */
    public String getAmount() {
        String amountName;

        switch (Language.getLeng()) {
            case "ru": {
                amountName = amountRu;
                break;
            }
            case "uk": {
                amountName = amountUk;
                break;
            }
            default: {
                amountName = amountEn;
                break;
            }
        }
        return amountName;
    }

    public void setRecipe(int recipe) {
        this.recipeBase = recipe;
    }

    public void setIngredients(Ingredients ingredients) {
        this.ingredients = ingredients;
    }

    public void setAmountRu(String amountRu) {
        this.amountRu = amountRu;
    }

    public void setAmountUk(String amountUk) {
        this.amountUk = amountUk;
    }

    public void setAmountEn(String amountEn) {
        this.amountEn = amountEn;
    }

    public void setGram(int gram) {
        this.gram = gram;
    }

    public void setCtg(int ctg) {
        this.ctg = ctg;
    }

    public int getRecipe() {
        return recipeBase;
    }

    public Ingredients getIngredients() {
        return ingredients;
    }

    public String getAmountRu() {
        return amountRu;
    }

    public String getAmountUk() {
        return amountUk;
    }

    public String getAmountEn() {
        return amountEn;
    }

    public int getCtg() {
        return ctg;
    }

    public int getGram() {
        return gram;
    }

    @Override
    public String toString() {
        return "IngredientsToRecipe{" +
                "recipe=" + recipeBase +
                ", ingredients=" + ingredients +
                ", amountRu='" + amountRu + '\'' +
                ", amountUk='" + amountUk + '\'' +
                ", amountEn='" + amountEn + '\'' +
                ", gram=" + gram +
                ", ctg=" + ctg +
                '}';
    }

    public static List<IngredientsToRecipe> all() {
        return new Select().from(IngredientsToRecipe.class).execute();
    }

    /**
     * Both conditions must hold, so links of the same recipe under another ctg are left out. The
     * result is empty if either value does not match.
     */
    public static List<IngredientsToRecipe> allForRecipeID(int idResipe, int cat) {
        return new Select().from(IngredientsToRecipe.class)
                .where("recipe_id = ?", idResipe)
                .and("ctg = ?", cat)
                .execute();
    }

    /**
     * The id is the Ingredients row key ("_id"), not a data-set id. Only recipe columns are
     * selected, so rows map onto Recipe. Nothing groups the result, so a recipe linked to the
     * ingredient by two rows, for example under two ctg values, is returned twice.
     */
    public static List<Recipe> getRecipeForIngredientId(long id) {
        return new Select("r.*").from(Recipe.class).as("r")
                .innerJoin(IngredientsToRecipe.class).as("i")
                .on("r.id_base = i.recipe_id")
                .where("i.ingredients_id = ?", id)
                .execute();
    }

    /**
     * Joins each link to its ingredient and keeps those whose localized name contains the text.
     * Grouping by ingredients_id leaves one link row per matching ingredient. SQLite chooses which
     * link of each group is returned, so the recipe and amount on that row are arbitrary.
     */
    public static List<IngredientsToRecipe> getIngridientForName(String name) {

        return new Select("r.*").from(IngredientsToRecipe.class).as("r")
                .innerJoin(Ingredients.class).as("i")
                .on("r.ingredients_id = i._id")
                .where("i.ingredient_name_" + Language.getLeng() + " LIKE ?", new String[]{"%" + name + "%"})
                .groupBy("r.ingredients_id")
                .execute();
    }
}
