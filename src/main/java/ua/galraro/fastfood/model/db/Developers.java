/*
 * ActiveAndroid entity for the developers table, describing an app by link, image, name, colour
 * and a numeric category. The app link is a unique column, so saving a row with an existing link
 * replaces the earlier row. all(category) lists the apps of one category. Rows also come straight
 * from the "projects" JSON through ProjectInfo.
 */
package ua.galraro.fastfood.model.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * The row key column is named dev_id here rather than _id.
 */
@Table(id = "dev_id", name = "developers")
public class Developers extends Model {

    /**
     * Unique with REPLACE on conflict: a save whose link already exists deletes the older row and
     * writes the new one, so each link is stored at most once.
     */
    @Column(name = "app_android_link", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    String appLink;
    @Column(name = "app_android_images")
    String appImages;
    @Column(name = "app_name")
    String name;

    @Column(name = "color")
    String color;
    /**
     * Grouping number that all(int) filters on.
     */
    @Column(name = "category")
    int category;

    /**
     * ActiveAndroid and Gson both create instances through this no-argument constructor.
     */
    public Developers() {
    }

    public Developers(String appLink, String appImages, String name, String color, int category) {
        this.appLink = appLink;
        this.appImages = appImages;
        this.name = name;
        this.color = color;
        this.category = category;

    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getColor() {
        return color;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAppImages() {
        return appImages;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setAppImages(String appImages) {
        this.appImages = appImages;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Prints link, image and name only; color and category are left out.
     */
    @Override
    public String toString() {
        return "Developers{" +
                "appLink='" + appLink + '\'' +
                ", appImages='" + appImages + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Exact match on the category column; it returns an empty list when no app has that number.
     */
    public static List<Developers> all(int category) {
        return new Select()
                .from(Developers.class)
                .where("category = ?", category)
                .execute();
    }
}
