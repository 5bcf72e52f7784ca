/*
 * Converts ingredient-to-recipe link rows between JSON and IngredientsToRecipe objects. The recipe
 * is kept as a plain int id, while the ingredient id is turned into an Ingredients object through
 * Ingredients.load. Amounts are kept as text for each language, and gram and ctg are read as ints.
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
import ua.galraro.fastfood.model.db.IngredientsToRecipe;

public class IngredientsToRecipeDeserializer implements JsonDeserializer<IngredientsToRecipe>, JsonSerializer<IngredientsToRecipe> {

    @Override
    public IngredientsToRecipe deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        IngredientsToRecipe ingredientsToRecipe = new IngredientsToRecipe();
        JsonObject jsonObject = json.getAsJsonObject();
        ingredientsToRecipe.setRecipe(jsonObject.get("recipe_id").getAsInt());
        // The ingredient is fetched by its id, read as a long, through Ingredients.load at parse
        // time. It is not built from the JSON, so this row holds only the id.
        ingredientsToRecipe.setIngredients(Ingredients.load(Ingredients.class,  jsonObject.get("ingredients_id").getAsLong()));
        ingredientsToRecipe.setAmountRu(jsonObject.get("amount_ru").getAsString());
        ingredientsToRecipe.setAmountUk(jsonObject.get("amount_uk").getAsString());
        ingredientsToRecipe.setAmountEn(jsonObject.get("amount_en").getAsString());
        // gram and ctg go through getAsInt, so a non-numeric string in either key throws
        // NumberFormatException and the whole row fails.
        ingredientsToRecipe.setGram(jsonObject.get("gram").getAsInt());
        ingredientsToRecipe.setCtg(jsonObject.get("ctg").getAsInt());
        return ingredientsToRecipe;
    }

    @Override
    public JsonElement serialize(IngredientsToRecipe src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("recipe_id", src.getRecipe());
        // serialize reverses the lookup by writing the held ingredient's getId. A link whose
        // getIngredients is null cannot be serialized, because that call would throw.
        jsonObject.addProperty("ingredients_id", src.getIngredients().getId());
        jsonObject.addProperty("amount_ru", src.getAmountRu());
        jsonObject.addProperty("amount_uk", src.getAmountUk());
        jsonObject.addProperty("amount_en", src.getAmountEn());
        jsonObject.addProperty("gram", src.getGram());
        jsonObject.addProperty("ctg", src.getCtg());
        return jsonObject;
    }
}
