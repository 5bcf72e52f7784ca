/*
 * ActiveAndroid entity for the local favorites table, keyed by recipe id with a status flag and a
 * sync flag. The queries treat f_status 1 as "is a favorite" and sync 0 as "not yet synced".
 * isFavorite and all() read only status-1 rows, getFavorite reads a recipe's row whatever its
 * status, and allSync picks rows still waiting to sync.
 */
package ua.galraro.fastfood.model.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(id = "f_id", name = "favorites")
public class Favorites extends Model {
    /**
     * Holds the recipe's data-set id, the same value as Recipe.idBase, not the Recipe row key.
     */
    @Column(name = "recipe_id")
    int recipeId;
    /**
     * Every query in this class reads 1 as a favorite; other values are treated as not favorite.
     */
    @Column(name = "f_status")
    int status;
    /**
     * allSync selects rows where this is 0.
     */
    @Column(name = "sync")
    int sync;

    public Favorites() {
    }

    public Favorites(int recipeId, int status, int sync) {
        this.recipeId = recipeId;
        this.status = status;
        this.sync = sync;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public int getStatus() {
        return status;
    }

    public int getSync() {
        return sync;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    /**
     * Returns true only if a row for this recipe has f_status 1. A row with status 0 or no row at
     * all gives false.
     */
    public static boolean isFavorite(int id) {
        Favorites favorites = new Select()
                .from(Favorites.class)
                .where("recipe_id = ?", id)
                .and("f_status = ?", 1)
                .executeSingle();
        return favorites != null;
    }

    /**
     * Matches on recipe only, whatever the status. It returns null when no row exists, and the
     * first matching row if several exist.
     */
    public static Favorites getFavorite(int id) {
        return new Select()
                .from(Favorites.class)
                .where("recipe_id = ?", id)
                .executeSingle();
    }

    /**
     * Lists favorite rows only (f_status 1), whatever their sync value.
     */
    public static List<Favorites> all() {
        return new Select()
                .from(Favorites.class)
                .where("f_status = ?",1)
                .execute();
    }

    /**
     * Removes every row regardless of status or sync, including rows that allSync would still
     * return.
     */
    public static void deleteAll() {
        new Delete()
                .from(Favorites.class)
                .execute();
    }

    /**
     * Returns rows with sync 0 whatever their status, so un-favoriting changes that have not been
     * synced are included too.
     */
    public static List<Favorites> allSync() {
        return new Select()
                .from(Favorites.class)
                .where("sync = ?", 0)
                .execute();
    }
}
