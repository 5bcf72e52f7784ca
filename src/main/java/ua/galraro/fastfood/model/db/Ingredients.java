/*
 * ActiveAndroid entity for the ingredients table. Each row holds a name in three languages, a
 * category number, and protein, fat, carbohydrate and calorie figures. getName picks the name from
 * Language.getLeng(), and findByName searches the same language's column with a substring match.
 * IngredientsToRecipe rows point at these rows by their "_id" key, which links ingredients to
 * recipes.
 */
package ua.galraro.fastfood.model.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

import ua.galraro.fastfood.untils.Language;

@Table(id = "_id", name = "ingredients")
public class Ingredients extends Model {

    @Column(name = "ingredient_name_ru")
    String nameRu;
    @Column(name = "ingredient_name_uk")
    String nameUk;
    @Column(name = "ingredient_name_en")
    String nameEn;
    @Column(name = "protein")
    int protein;
    @Column(name = "fats")
    int fats;
    /**
     * Grouping number stored as is; no query in this class filters on it.
     */
    @Column(name = "category")
    int category;
    @Column(name = "carbohydrates")
    int carbohydrates;
    @Column(name = "calories")
    int calories;

    public Ingredients() {
    }

    /**
     * Argument order puts category between fats and carbohydrates, so callers must pass the values
     * in that order.
     */
    public Ingredients(String nameRu, String nameUk, String nameEn, int protein, int fats, int category, int carbohydrates, int calories) {
        this.nameRu = nameRu;
        this.nameUk = nameUk;
        this.nameEn = nameEn;
        this.protein = protein;
        this.fats = fats;
        this.category = category;
        this.carbohydrates = carbohydrates;
        this.calories = calories;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * "ru" gives nameRu and "uk" gives nameUk; any other code falls back to nameEn.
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


    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public void setNameUk(String nameUk) {
        this.nameUk = nameUk;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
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

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameUk() {
        return nameUk;
    }

    public String getNameRu() {
        return nameRu;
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

    public int getCalories() {
        return calories;
    }

    @Override
    public String toString() {
        return "Ingredients{" +
                "nameRu='" + nameRu + '\'' +
                ", nameUk='" + nameUk + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", protein=" + protein +
                ", category=" + category +
                ", fats=" + fats +
                ", carbohydrates=" + carbohydrates +
                ", calories=" + calories +
                '}';
    }

    /**
     * The column name is built from the raw language code, with no English fallback as in getName.
     * So "uk" searches ingredient_name_uk LIKE '%name%' and sorts on that column. The search text
     * is bound as a parameter, but any % or _ it contains still act as LIKE wildcards, and an
     * empty name matches every row.
     */
    public static List<Ingredients> findByName(String name) {
        return new Select().from(Ingredients.class)
                .where("ingredient_name_" + Language.getLeng() + " LIKE ?", new String[]{"%" + name + "%"})
                .orderBy("ingredient_name_" + Language.getLeng() + " ASC")
                .execute();
    }

    /**
     * Unordered load of the whole table.
     */
    public static List<Ingredients> all() {
        return new Select().from(Ingredients.class).execute();
    }
}
