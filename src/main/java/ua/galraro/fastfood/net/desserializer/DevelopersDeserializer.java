/*
 * Converts developer app entries from JSON into Developers objects. The name key is chosen by the
 * value Language.getLeng returns, and full image and store links are built from the relative
 * values that were sent.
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

import ua.galraro.fastfood.model.db.Developers;
import ua.galraro.fastfood.untils.Language;

public class DevelopersDeserializer implements JsonDeserializer<Developers>, JsonSerializer<Developers> {

    /**
     * This prefix is joined to the sent app_android_link value to form the store link.
     */
    private static final String PROJECT_LINK = "market://details?id=";
    public static final String IMG_SERVER = "http://main-api.example/api/images/";

    @Override
    public Developers deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Developers developer = new Developers();
        JsonObject jsonObject = json.getAsJsonObject();
        // The key is built at read time. If getLeng returned en, the name would come from
        // app_name_en. A row that lacks the key for the current language makes get return null,
        // and the parse throws.
        developer.setName(jsonObject.get("app_name_" + Language.getLeng()).getAsString());
        // The image URL is IMG_SERVER, then the language value, a slash, and the sent file name.
        developer.setAppImages(IMG_SERVER + Language.getLeng() + "/" + jsonObject.get("app_android_images").getAsString());
        developer.setAppLink(PROJECT_LINK + jsonObject.get("app_android_link").getAsString());
        developer.setColor(jsonObject.get("color").getAsString());
        developer.setCategory(jsonObject.get("category").getAsInt());
        return developer;
    }

    @Override
    public JsonElement serialize(Developers src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_name_" + Language.getLeng(), src.getName());
        // serialize writes back the already prefixed link and image URL. Its output therefore
        // differs from the input, and feeding it to deserialize would add the prefixes a second
        // time. The name key follows the language current at the moment serialize is called.
        jsonObject.addProperty("app_android_link", src.getAppLink());
        jsonObject.addProperty("app_android_images", src.getAppImages());
        jsonObject.addProperty("color", src.getColor());
        jsonObject.addProperty("category", src.getCategory());
        return jsonObject;
    }
}
