/*
 * Holds the parsed category response: Gson fills answer from the category_recipe key, and
 * getAnswer returns that list.
 */
package ua.galraro.fastfood.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.galraro.fastfood.model.db.Category;

public class AnswerCategory {

    private int success;

    @SerializedName("category_recipe")
    private List<Category> answer;

    public List<Category> getAnswer() {
        return answer;
    }
}
