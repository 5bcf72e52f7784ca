package ua.galraro.fastfood.model.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

import ua.galraro.fastfood.untils.Language;

/**
 * A cooking step of a recipe: text in three languages, an optional image file name and a timer
 * time in minutes (0 for none). recipe_id holds the recipe's id_base.
 */
@Table(id = "_id", name = "steps_to_recipe")
public class Steps extends Model {

    @Column(name = "id_base")
    int idBase;
    @Column(name = "recipe_id")
    int idRecipe;
    @Column(name = "description_ru")
    String nameRu;
    @Column(name = "description_uk")
    String nameUk;
    @Column(name = "description_en")
    String nameEn;
    @Column(name = "image")
    String image;
    @Column(name = "time")
    int time;

    public Steps() {
    }

    public int getIdBase() {
        return idBase;
    }

    public void setIdBase(int idBase) {
        this.idBase = idBase;
    }

    public int getIdRecipe() {
        return idRecipe;
    }

    public void setIdRecipe(int idRecipe) {
        this.idRecipe = idRecipe;
    }

    public String getNameRu() {
        return nameRu;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public String getNameUk() {
        return nameUk;
    }

    public void setNameUk(String nameUk) {
        this.nameUk = nameUk;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getName() {
        String name;

        // "ru" and "uk" pick their own column. Any other code falls back to the English text.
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * One recipe's steps, in the server's order of their ids.
     */
    public static List<Steps> allForRecipe(int idRecipe) {
        return new Select().from(Steps.class)
                .where("recipe_id = ?", idRecipe)
                .orderBy("id_base ASC")
                .execute();
    }
}
