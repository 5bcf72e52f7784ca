/*
 * Converts ingredient rows between JSON and Ingredients objects, mapping the three language names,
 * the category and the four nutrition values key by key.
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

import ua.galraro.fastfood.model.db.Ingredients;

public class IngridientDeserializer implements JsonDeserializer<Ingredients>, JsonSerializer<Ingredients> {

    @Override
    public Ingredients deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Only the listed keys are read, and any other field in the row is ignored. No id is set
        // on the object here, and serialize writes none back.
        Ingredients ingredient = new Ingredients();
        JsonObject jsonObject = json.getAsJsonObject();
        ingredient.setNameEn(jsonObject.get("ingredient_name_en").getAsString());
        ingredient.setNameRu(jsonObject.get("ingredient_name_ru").getAsString());
        ingredient.setNameUk(jsonObject.get("ingredient_name_uk").getAsString());
        ingredient.setCategory(jsonObject.get("category").getAsInt());
        // The nutrition values use getAsInt, which also accepts a numeric string. A protein of
        // "12" and a protein of 12 both give 12, but a value such as "n/a" throws
        // NumberFormatException.
        ingredient.setProtein(jsonObject.get("protein").getAsInt());
        ingredient.setFats(jsonObject.get("fats").getAsInt());
        ingredient.setCarbohydrates(jsonObject.get("carbohydrates").getAsInt());
        ingredient.setCalories(jsonObject.get("calories").getAsInt());
        return ingredient;
    }

    @Override
    public JsonElement serialize(Ingredients src, Type typeOfSrc, JsonSerializationContext context) {
        // The keys are written in a different order from the one deserialize reads them in. JSON
        // object members are looked up by name, so this output still parses back through
        // deserialize.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ingredient_name_en", src.getNameEn());
        jsonObject.addProperty("ingredient_name_ru", src.getNameRu());
        jsonObject.addProperty("ingredient_name_uk", src.getNameUk());
        jsonObject.addProperty("category", src.getCategory());
        jsonObject.addProperty("protein", src.getProtein());
        jsonObject.addProperty("carbohydrates", src.getCarbohydrates());
        jsonObject.addProperty("calories", src.getCalories());
        jsonObject.addProperty("fats", src.getFats());
        return jsonObject;
    }
}
