/*
 * Converts recipe-to-category link rows between JSON and RecipeToCategory objects. Both sides are
 * held as plain int ids, and the linked rows are not looked up.
 */
package ua.galraro.fastfood.net.desserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import ua.galraro.fastfood.model.db.RecipeToCategory;

public class RecipeToCategoryDeserializer implements JsonDeserializer<RecipeToCategory>, JsonSerializer<RecipeToCategory> {

    @Override
    public RecipeToCategory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RecipeToCategory recipeToCategory = new RecipeToCategory();
        JsonObject jsonObject = json.getAsJsonObject();
        // Both ids go through getAsInt. A missing key fails because get returns null, and a
        // non-numeric string throws NumberFormatException.
        recipeToCategory.setRecipeId(jsonObject.get("recipe_id").getAsInt());
        recipeToCategory.setCategoriId(jsonObject.get("category_id").getAsInt());
        return recipeToCategory;
    }

    @Override
    public JsonElement serialize(RecipeToCategory src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // serialize writes the same two keys that deserialize reads, so its output parses back
        // into the same pair of ids.
        jsonObject.addProperty("recipe_id", src.getRecipeId());
        jsonObject.addProperty("category_id", src.getCategoriId());
        return jsonObject;
    }
}
