/*
 * Checks the local base through the model classes under Robolectric. It covers the bundled copy on
 * first start (6 categories, 2 recipes), names chosen by the device locale, recipe and ingredient
 * queries after inserting rows, and the favourites status and sync queries. It also covers
 * developers de-duplicated by link and a failing recipe save that leaves nothing behind. The
 * counts assume each test sees only the bundled rows plus the rows it adds itself.
 */
package ua.galraro.fastfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ua.galraro.fastfood.model.db.Category;
import ua.galraro.fastfood.model.db.Developers;
import ua.galraro.fastfood.model.db.Favorites;
import ua.galraro.fastfood.model.db.Ingredients;
import ua.galraro.fastfood.model.db.IngredientsToRecipe;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.model.db.RecipeToCategory;
import ua.galraro.fastfood.model.db.Steps;
import ua.galraro.fastfood.net.AnswerRecipe;
import ua.galraro.fastfood.net.FoodApi;
import ua.galraro.fastfood.untils.PreferenceUtils;

/**
 * The local base as MultiApp opens it: the copied bundled base and the models' queries.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void firstStartCopiesTheBundledBase() {
        // BaseUtils sets this flag to false only after the asset copy finishes, so false shows the
        // bundled base was copied.
        assertFalse(new PreferenceUtils(RuntimeEnvironment.getApplication()).getCopyBase());
        assertEquals(6, Category.all().size());
        List<Recipe> recipes = Recipe.all();
        assertEquals(2, recipes.size());
        assertEquals("cheeseburger", recipes.get(0).getName());
        // Recipe 1's first ingredient row links to the ingredient named beef.
        assertEquals("beef", IngredientsToRecipe.allForRecipeID(1, 0).get(0).getIngredients().getName());
        assertEquals(2, Steps.allForRecipe(2).size());
    }

    @Test
    public void namesFollowTheDeviceLanguage() {
        Locale device = Locale.getDefault();
        try {
            // The name returned depends on the default locale at query time, so the test restores
            // the device locale in finally to keep other tests unaffected.
            Locale.setDefault(new Locale("uk"));
            assertEquals("Піца", Category.all().get(1).getName());
            assertEquals("хот-дог", Recipe.getRecipeByName("дог").get(0).getName());
            Locale.setDefault(new Locale("de"));
            // German gives the same name as the English query does.
            assertEquals("Pizza", Category.all().get(1).getName());
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void recipeQueriesKeepTheRecipesOwnColumns() {
        // Adds recipe 50 to category 6, which had no recipes, and links it to ingredient 8, the
        // potato.
        Recipe soup = new Recipe(50, "суп", "суп", "soup", 30, "3", 700, 300, 900, 120, 0, 0);
        soup.save();
        RecipeToCategory link = new RecipeToCategory();
        link.setRecipeId(50);
        link.setCategoriId(6);
        link.save();
        Ingredients potato = Ingredients.load(Ingredients.class, 8);
        new IngredientsToRecipe(50, potato, "", "", "1", 100, 0).save();

        // Category 6 now holds only the soup, so exactly one row comes back, with the recipe's own
        // id and not the link row's.
        List<Recipe> drinks = Recipe.allByCategory(6);
        assertEquals(1, drinks.size());
        assertEquals(soup.getId(), drinks.get(0).getId());
        List<Recipe> withPotato = IngredientsToRecipe.getRecipeForIngredientId(8);
        assertEquals(soup.getId(), withPotato.get(0).getId());
        // A protein of 700 shows that the join through ingredient links fills in the recipe's
        // columns.
        assertEquals(700, withPotato.get(0).getProtein());
        assertEquals("1", IngredientsToRecipe.allForRecipeID(50, 0).get(0).getAmount());

        assertEquals(50, Recipe.getResipeForID(50).getIdBase());
        // No recipe 51 was stored, so the lookup gives null.
        assertNull(Recipe.getResipeForID(51));
        assertEquals(3, Recipe.all().size());
        // Recipe.all() keeps insertion order here: the two bundled recipes first, then recipe 50
        // at index 2.
        assertEquals(50, Recipe.all().get(2).getIdBase());
        // Sorted by name: "cheeseburger" before "hot dog"; "o" matches "hot dog" and "soup" only.
        List<Recipe> named = Recipe.getRecipeByName("o");
        assertEquals("hot dog", named.get(0).getName());
        assertEquals("soup", named.get(1).getName());
        assertEquals(2, named.size());
    }

    @Test
    public void productSearchGivesOneRowPerIngredient() {
        // Ketchup and the bun are both used by recipes 1 and 2, and still come once.
        Set<String> names = new HashSet<>();
        // Searches ingredients by a substring of their name; Set.add returns false on a repeat, so
        // any duplicate row fails the assertion.
        for (IngredientsToRecipe row : IngredientsToRecipe.getIngridientForName("u")) {
            assertTrue(names.add(row.getIngredients().getName()));
            // The row keeps its own id, not the joined ingredient's.
            IngredientsToRecipe stored = IngredientsToRecipe.load(IngredientsToRecipe.class, row.getId());
            // Loading by the row's id must reach a link row for the same ingredient, which fails
            // if the query returned the ingredient's id as the row id.
            assertEquals(row.getIngredients().getId(), stored.getIngredients().getId());
        }
        assertEquals(new HashSet<>(Arrays.asList("bun", "ketchup", "lettuce", "sausage", "mustard")), names);
    }

    @Test
    public void favouriteQueriesFollowStatusAndSync() {
        // By the asserts below, all() returns the rows with a status of 1 (recipes 1 and 3),
        // allSync returns only recipe 1, the one row whose third argument is 0, and getFavorite
        // finds a row whatever its status.
        new Favorites(1, 1, 0).save();
        new Favorites(2, 0, 1).save();
        new Favorites(3, 1, 1).save();
        assertTrue(Favorites.isFavorite(1));
        assertFalse(Favorites.isFavorite(2));
        assertEquals(0, Favorites.getFavorite(2).getStatus());
        assertNull(Favorites.getFavorite(4));
        assertEquals(2, Favorites.all().size());
        assertEquals(1, Favorites.allSync().size());
        assertEquals(1, Favorites.allSync().get(0).getRecipeId());
        Favorites.deleteAll();
        assertNull(Favorites.getFavorite(3));
    }

    @Test
    public void developersWithTheSameLinkReplaceEachOther() {
        // The first and third developers share a link, so the third save replaces the first: group
        // 1 keeps one entry, named A2, and group 2 is untouched.
        new Developers("market://details?id=a", "a.png", "A", "#000000", 1).save();
        new Developers("market://details?id=b", "b.png", "B", "#000000", 2).save();
        new Developers("market://details?id=a", "a.png", "A2", "#000000", 1).save();
        assertEquals(1, Developers.all(1).size());
        assertEquals("A2", Developers.all(1).get(0).getName());
        assertEquals("B", Developers.all(2).get(0).getName());
    }

    @Test
    public void aSaveThatThrowsInsideTheRecipeTransactionKeepsNothing() {
        // An API whose requests never answer, so only the save under test writes.
        FoodApi silent = (FoodApi) Proxy.newProxyInstance(FoodApi.class.getClassLoader(),
                new Class<?>[]{FoodApi.class}, (proxy, method, args) -> Observable.never());
        FoodManager foodManager = new FoodManager(silent, new PreferenceUtils(RuntimeEnvironment.getApplication()));
        // One valid recipe plus a null recipe-to-category entry, which makes saveRecipe throw a
        // NullPointerException after the recipe row is written inside its transaction.
        AnswerRecipe broken = new Gson().fromJson("{\"recipe\":[{\"idBase\":99,\"nameEn\":\"x\"}],"
                + "\"ingredients_to_recipe\":[],\"steps_to_recipe\":[],\"recipe_to_category\":[null]}", AnswerRecipe.class);
        try {
            foodManager.saveRecipe(broken);
            fail("the null link should throw");
        } catch (NullPointerException expected) {
            // Recipe 99 is absent and the count is still the bundled 2, so the recipe insert was
            // rolled back with the rest.
            assertNull(Recipe.getResipeForID(99));
            assertEquals(2, Recipe.all().size());
        }
    }
}
