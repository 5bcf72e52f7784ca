/*
 * Converts cooking step rows between JSON and Steps objects. It keeps the step's server id, its
 * recipe id, the text for each language, the image value and the time.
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

import ua.galraro.fastfood.model.db.Steps;

public class StepsDeserializer implements JsonDeserializer<Steps>, JsonSerializer<Steps> {

    @Override
    public Steps deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Steps step = new Steps();
        JsonObject jsonObject = json.getAsJsonObject();
        step.setIdBase(jsonObject.get("id").getAsInt());
        step.setIdRecipe(jsonObject.get("recipe_id").getAsInt());
        // Each description_ key is stored through the matching name setter of Steps, and serialize
        // reads the text back through the name getter.
        step.setNameRu(jsonObject.get("description_ru").getAsString());
        step.setNameUk(jsonObject.get("description_uk").getAsString());
        step.setNameEn(jsonObject.get("description_en").getAsString());
        // image is kept exactly as sent. Unlike DevelopersDeserializer, no server prefix is added
        // to it.
        step.setImage(jsonObject.get("image").getAsString());
        // time is read with getAsInt, so a missing or non-numeric value makes the whole step fail
        // to parse.
        step.setTime(jsonObject.get("time").getAsInt());
        return step;
    }

    @Override
    public JsonElement serialize(Steps src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", src.getIdBase());
        jsonObject.addProperty("recipe_id", src.getIdRecipe());
        jsonObject.addProperty("description_ru", src.getNameRu());
        jsonObject.addProperty("description_uk", src.getNameUk());
        jsonObject.addProperty("description_en", src.getNameEn());
        jsonObject.addProperty("image", src.getImage());
        jsonObject.addProperty("time", src.getTime());
        return jsonObject;
    }
}
