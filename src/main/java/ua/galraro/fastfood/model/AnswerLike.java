/*
 * Gson target for a like reply. The "answer" object holds a "recipe_like" list, and callers reach
 * its first element for the view and like counts. "message" and "status" are read by field name,
 * and getSuccess hands back the status number.
 */
package ua.galraro.fastfood.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerLike {

    @SerializedName("answer")
    private RecipeLike data;
    private String message;
    private int status;

    public RecipeLike getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the "status" field; there is no separate success key.
     */
    public int getSuccess() {
        return status;
    }

    public static class RecipeLike{
        @SerializedName("recipe_like")
        private List<Like> likes;

        /**
         * Only element 0 is used. An empty list throws IndexOutOfBoundsException, and a reply
         * without "recipe_like" leaves the list null, so this throws NullPointerException.
         */
        public Like getLikes() {
            return likes.get(0);
        }
    }

    public static class Like{
        int vision;

        public int getVision() {
            return vision;
        }

        public int getCount() {
            return count;
        }

        int count;

    }
}
