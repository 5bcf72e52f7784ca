/*
 * Holds a user id, recipe id and status, and toString emits them as the JSON body for changing a
 * favorite, in the shape shown in the comment below.
 */
package ua.galraro.fastfood.model;

public class PostFavorite {

    /*{"a_id":"2",
            "recipe_id":"2",
            "app":"ua.galraro.fastfood",
            "f_status":"0"}*/

    private int idUser;
    private int idRecipe;
    private int status;

    public PostFavorite(int idUser, int idRecipe, int status) {
        this.idUser = idUser;
        this.idRecipe = idRecipe;
        this.status = status;
    }

    @Override
    public String toString() {
        // Built by hand, so every value is written as a quoted string. For example, new
        // PostFavorite(2, 5, 1) yields
        // {"a_id":"2","recipe_id":"5","app":"ua.galraro.fastfood","f_status":"1"}.
        return "{\"a_id\":\"" + idUser +
                "\",\"recipe_id\":\"" + idRecipe +
                "\",\"app\":\"" + "ua.galraro.fastfood" +
                "\",\"f_status\":\"" + status + "\"}";
    }
}
