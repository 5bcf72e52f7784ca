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
        Ingredients productResponse = new Ingredients();
        JsonObject jsonObject = json.getAsJsonObject();
        productResponse.setNameEn(jsonObject.get("ingredient_name_en").getAsString());
        productResponse.setNameRu(jsonObject.get("ingredient_name_ru").getAsString());
        productResponse.setNameUk(jsonObject.get("ingredient_name_uk").getAsString());
        productResponse.setCategory(jsonObject.get("category").getAsInt());
        productResponse.setProtein(jsonObject.get("protein").getAsInt());
        productResponse.setFats(jsonObject.get("fats").getAsInt());
        productResponse.setCarbohydrates(jsonObject.get("carbohydrates").getAsInt());
        productResponse.setCalories(jsonObject.get("calories").getAsInt());
        return productResponse;
    }

    @Override
    public JsonElement serialize(Ingredients src, Type typeOfSrc, JsonSerializationContext context) {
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
