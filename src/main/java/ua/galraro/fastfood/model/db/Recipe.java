/*
 * ActiveAndroid entity for the recipe table. Each row holds a data-set id (id_base), names in
 * three languages, cooking time, servings text, nutrition figures and like and view counts. Other
 * tables refer to a recipe by id_base rather than by the "_id" row key. The static queries look
 * recipes up by localized name, by id_base, by category through RecipeToCategory, and by
 * ingredient name through IngredientsToRecipe and Ingredients.
 */
package ua.galraro.fastfood.model.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

import ua.galraro.fastfood.untils.Language;

@Table(id = "_id", name = "recipe")
public class Recipe extends Model {

    /**
     * The key that the link tables and Favorites use; getResipeForID searches this column.
     */
    @Column(name = "id_base")
    int idBase;
    @Column(name = "recipe_name_ru")
    String nameRu;
    @Column(name = "recipe_name_uk")
    String nameUk;
    @Column(name = "recipe_name_en")
    String nameEn;
    @Column(name = "cooking_time")
    int time;
    /**
     * Kept as text, unlike the numeric fields.
     */
    @Column(name = "servings")
    String servings;
    @Column(name = "protein")
    int protein;
    @Column(name = "fats")
    int fats;
    @Column(name = "carbohydrates")
    int carbohydrates;
    @Column(name = "calories")
    int calories;
    /**
     * A counter column, distinct from the favorites flag.
     */
    @Column(name = "like")
    int like;
    @Column(name = "vision")
    int vision;

    public Recipe() {

    }

    public Recipe(int idBase, String nameRu, String nameUk, String nameEn, int time, String servings, int protein, int fats, int carbohydrates, int calories, int like, int vision) {
        this.idBase = idBase;
        this.nameRu = nameRu;
        this.nameUk = nameUk;
        this.nameEn = nameEn;
        this.time = time;
        this.servings = servings;
        this.protein = protein;
        this.fats = fats;
        this.carbohydrates = carbohydrates;
        this.calories = calories;
        this.like = like;
        this.vision = vision;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setIdBase(int idBase) {
        this.idBase = idBase;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public void setNameUk(String nameUk) {
        this.nameUk = nameUk;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setServings(String servings) {
        this.servings = servings;
    }

    public void setProtein(int protein) {
        this.protein = protein;
    }

    public void setFats(int fats) {
        this.fats = fats;
    }

    public void setCarbohydrates(int carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setVision(int vision) {
        this.vision = vision;
    }

    public int getIdBase() {
        return idBase;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getNameUk() {
        return nameUk;
    }

    public String getNameEn() {
        return nameEn;
    }

    /**
     * "ru" gives nameRu and "uk" gives nameUk; any other language code falls back to nameEn.
     */
    public String getName() {
        String name;

        switch (Language.getLeng()) {
            case "ru": {
                name = nameRu;
                break;
            }
            case "uk": {
                name = nameUk;
                break;
            }
            default: {
                name = nameEn;
                break;
            }
        }
        return name;
    }

    public int getTime() {
        return time;
    }

    public String getServings() {
        return servings;
    }

    public int getProtein() {
        return protein;
    }

    public int getFats() {
        return fats;
    }

    public int getCarbohydrates() {
        return carbohydrates;
    }

    public int getLike() {
        return like;
    }
    public int getVision() {
        return vision;
    }
    @Override
    public String toString() {
        // time is printed in quotes although it is an int, for example time='15'.
        return "Recipe{" +
                "idBase=" + idBase +
                ", nameRu='" + nameRu + '\'' +
                ", nameUk='" + nameUk + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", time='" + time + '\'' +
                ", servings='" + servings + '\'' +
                ", protein=" + protein +
                ", fats=" + fats +
                ", carbohydrates=" + carbohydrates +
                ", like=" + like +
                ", vision=" + vision +
                '}';
    }

    /**
     * Substring search on the current language's name column, sorted by that name. With code "en",
     * "pie" matches "Apple pie" through recipe_name_en LIKE '%pie%'. The code goes into the column
     * name unchanged, with no fallback, and an empty name returns every recipe.
     */
    public static List<Recipe> getRecipeByName(String name) {
        return new Select().from(Recipe.class).where("recipe_name_" + Language.getLeng() + " LIKE ?", new String[]{"%" + name + "%"}).orderBy("recipe_name_" + Language.getLeng() + " ASC").execute();
    }

    public static List<Recipe> all() {
        // Sorted by id_base, not by name.
        return new Select().from(Recipe.class).orderBy("id_base ASC").execute();
    }

    /**
     * Looks up by id_base, not the "_id" row key. It returns null if no recipe has that id, and
     * the first row if several do.
     */
    public static Recipe getResipeForID(int id) {
        return new Select().from(Recipe.class)
                .where("id_base = ?", id)
                .executeSingle();
    }

    /**
     * Only recipe columns are selected, so each result maps onto Recipe. The category_id condition
     * is written without a table alias and resolves against the joined category table. A recipe
     * with two link rows to the same category would be returned twice. Results are sorted by the
     * localized name.
     */
    public static List<Recipe> allByCategory(long category) {
        return new Select("r.*")
                .from(Recipe.class).as("r")
                .innerJoin(RecipeToCategory.class).as("c")
                .on("r.id_base=c.recipe_id")
                .where("category_id = ?", category)
                .orderBy("recipe_name_" + Language.getLeng() + " ASC")
                .execute();
    }

    /**
     * Walks recipe, then link, then ingredient, keeping recipes with any ingredient whose
     * localized name contains the text. Grouping by r._id returns each recipe once, so a recipe
     * using both "salt" and "sea salt" still appears a single time for "salt". There is no
     * ordering.
     */
    public static List<Recipe> getRecipeForIngridient(String name) {
        return new Select("r.*")
                .from(Recipe.class).as("r")
                .innerJoin(IngredientsToRecipe.class).as("i")
                .on("r.id_base=i.recipe_id")
                .innerJoin(Ingredients.class).as("c")
                .on("i.ingredients_id=c._id")
                .where("c.ingredient_name_" + Language.getLeng() + " LIKE ?", new String[]{"%" + name + "%"})
                .groupBy("r._id")
                .execute();
    }
}
