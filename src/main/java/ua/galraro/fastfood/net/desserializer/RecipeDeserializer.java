/*
 * Converts recipe rows between JSON and Recipe objects. It maps the names for each language, the
 * server id, the nutrition values, servings, cooking time and the r_like and r_vision counters.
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

import ua.galraro.fastfood.model.db.Recipe;

public class RecipeDeserializer implements JsonDeserializer<Recipe>, JsonSerializer<Recipe> {

    @Override
    public Recipe deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Recipe recipe = new Recipe();
        JsonObject jsonObject = json.getAsJsonObject();
        recipe.setNameEn(jsonObject.get("recipe_name_en").getAsString());
        recipe.setNameRu(jsonObject.get("recipe_name_ru").getAsString());
        recipe.setNameUk(jsonObject.get("recipe_name_uk").getAsString());
        // The JSON id key is stored as idBase, and serialize writes idBase back under id.
        recipe.setIdBase(jsonObject.get("id").getAsInt());
        recipe.setProtein(jsonObject.get("protein").getAsInt());
        recipe.setFats(jsonObject.get("fats").getAsInt());
        recipe.setCarbohydrates(jsonObject.get("carbohydrates").getAsInt());
        recipe.setCalories(jsonObject.get("calories").getAsInt());
        // servings is read with getAsString, so any text value is kept. The other numeric keys use
        // getAsInt and throw on a non-numeric string.
        recipe.setServings(jsonObject.get("servings").getAsString());
        // Here, and at r_like and r_vision, the JSON key and the model property have different
        // names. Renaming one side means editing both deserialize and serialize.
        recipe.setTime(jsonObject.get("cooking_time").getAsInt());
        recipe.setLike(jsonObject.get("r_like").getAsInt());
        recipe.setVision(jsonObject.get("r_vision").getAsInt());
        return recipe;
    }

    @Override
    public JsonElement serialize(Recipe src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("recipe_name_en", src.getNameEn());
        jsonObject.addProperty("recipe_name_ru", src.getNameRu());
        jsonObject.addProperty("recipe_name_uk", src.getNameUk());
        // serialize writes every key that deserialize reads, so its output parses back into a
        // Recipe with the same values.
        jsonObject.addProperty("id", src.getIdBase());
        jsonObject.addProperty("protein", src.getProtein());
        jsonObject.addProperty("carbohydrates", src.getCarbohydrates());
        jsonObject.addProperty("fats", src.getFats());
        jsonObject.addProperty("servings", src.getServings());
        jsonObject.addProperty("calories", src.getCalories());
        jsonObject.addProperty("cooking_time", src.getTime());
        jsonObject.addProperty("r_like", src.getLike());
        jsonObject.addProperty("r_vision", src.getVision());
        return jsonObject;
    }
}
