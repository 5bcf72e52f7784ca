/*
 * ActiveAndroid entity for the category_recipe table. Each row holds a category id from the data
 * set and its name in Russian, Ukrainian and English. getName picks one of the names from the
 * language code returned by Language.getLeng(), and all() loads every row. Recipes are linked to
 * categories through a join table in Recipe.allByCategory.
 */
package ua.galraro.fastfood.model.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

import ua.galraro.fastfood.untils.Language;

/**
 * "_id" is the row key ActiveAndroid manages; it is separate from cr_id below.
 */
@Table(id = "_id", name = "category_recipe")
public class Category extends Model {


    /**
     * Id from the data set, stored as an ordinary column; nothing here makes it unique.
     */
    @Column(name = "cr_id")
    int idCategory;
    @Column(name = "category_name_ru")
    String nameRu;
    @Column(name = "category_name_uk")
    String nameUk;
    @Column(name = "category_name_en")
    String nameEn;

    /**
     * ActiveAndroid creates rows read from the table through this no-argument constructor.
     */
    public Category() {
    }

    public Category(int idCategory, String nameRu, String nameUk, String nameEn) {
        this.idCategory = idCategory;
        this.nameRu = nameRu;
        this.nameUk = nameUk;
        this.nameEn = nameEn;
    }

    public int getIdCategory() {
        return idCategory;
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
     * Matches the language code exactly: "ru" picks nameRu and "uk" picks nameUk. Any other code,
     * such as "en" or "de", falls through to nameEn.
     */
    public String getName() {
        String name;

        switch (Language.getLeng()){
            case "ru":{
                name = nameRu;
                break;
            }
            case "uk":{
                name = nameUk;
                break;
            }
            default:{
                name = nameEn;
                break;
            }
        }
        return name;
    }

    public void setIdCategory(int idCategory) {
        this.idCategory = idCategory;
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

    @Override
    public String toString() {
        return "Category{" +
                "idCategory=" + idCategory +
                ", nameRu='" + nameRu + '\'' +
                ", nameUk='" + nameUk + '\'' +
                ", nameEn='" + nameEn + '\'' +
                '}';
    }

    /**
     * Returns every row in table order, with no sorting and no filter.
     */
    public static List<Category> all() {
        return new Select()
                .from(Category.class)
                .execute();
    }
}
