/*
 * Converts category rows between the server's JSON and Category objects as a Gson adapter pair.
 * Each language's name and the cr_id key are mapped by hand.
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

import ua.galraro.fastfood.model.db.Category;

public class CategoryDeserializer implements JsonDeserializer<Category>, JsonSerializer<Category> {

    @Override
    public Category deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Category category = new Category();
        JsonObject jsonObject = json.getAsJsonObject();
        // JsonObject.get returns null for a missing key, so an absent field ends the parse with a
        // NullPointerException instead of leaving a default value.
        category.setNameEn(jsonObject.get("category_name_en").getAsString());
        // strips the bracketed suffixes from the Russian category names
        category.setNameRu(jsonObject.get("category_name_ru").getAsString().replace(" (Салаты и Закуски)", "").replace(" (Бутерброды)", ""));
        category.setNameUk(jsonObject.get("category_name_uk").getAsString());
        category.setIdCategory(jsonObject.get("cr_id").getAsInt());
        return category;
    }

    @Override
    public JsonElement serialize(Category src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category_name_en", src.getNameEn());
        // The Russian name is written in its stripped form, so a round trip through serialize and
        // deserialize does not bring the removed suffixes back.
        jsonObject.addProperty("category_name_ru", src.getNameRu());
        jsonObject.addProperty("category_name_uk", src.getNameUk());
        // cr_id is written from the int id, which deserialize reads back with getAsInt.
        jsonObject.addProperty("cr_id", src.getIdCategory());
        return jsonObject;
    }
}
