/*
 * Holds the parsed ingredients response: Gson fills answer from the ingredients key, and getAnswer
 * hands that list to callers.
 */
package ua.galraro.fastfood.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.galraro.fastfood.model.db.Ingredients;

public class AnswerIngredients {

    private int success;

    @SerializedName("ingredients")
    private List<Ingredients> answer;

    public List<Ingredients> getAnswer() {
        return answer;
    }
}
