/*
 * Gson target for a favorites reply: the JSON "answer" object carries a "favorites" array whose
 * entries hold only a recipe id, and the top-level "status" number is exposed through getSuccess.
 */
package ua.galraro.fastfood.model;

import com.google.gson.annotations.SerializedName;

public class AnswerFavorites {

    @SerializedName("answer")
    private Answer answer;
    /**
     * Filled from the JSON key "status", not "success"; as a primitive it stays 0 when the key is
     * absent.
     */
    @SerializedName("status")
    private int success;

    public Answer getAnswer() {
        return answer;
    }

    public int getSuccess() {
        return success;
    }

    /**
     * Wraps the favorites array; getFavorites returns null if the reply has no "favorites" key.
     */
    public static class Answer{
        @SerializedName("favorites")
        private Favorites[] favorites;

        public Favorites[] getFavorites() {
            return favorites;
        }

        public static class Favorites{
            @SerializedName("recipe_id")
            private int id;

            public int getId() {
                return id;
            }

            @Override
            public String toString() {
                return "{" +
                        "id=" + id +
                        '}';
            }
        }
    }
}
