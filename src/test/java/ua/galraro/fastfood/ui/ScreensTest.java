/*
 * Robolectric tests that build MainActivity, some with a "tag" extra holding a recipe id, then
 * click its views and check the texts, counts and fragments shown in the R.id.content_main
 * container. The preferences, the application, idle, menu and waitFor all come from the TestApp
 * base. Small static helpers find the shown fragment, the toolbar title, a list, a laid-out row or
 * a TextView's text. The expected values depend on the sample recipes in the app's database, which
 * hold four recipes according to the search test.
 */
package ua.galraro.fastfood.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.galraro.fastfood.TestApp.idle;
import static ua.galraro.fastfood.TestApp.menu;

import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.viethoa.RecyclerViewFastScroller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import ua.galraro.fastfood.R;
import ua.galraro.fastfood.TestApp;
import ua.galraro.fastfood.model.db.Favorites;
import ua.galraro.fastfood.model.db.Ingredients;
import ua.galraro.fastfood.model.db.IngredientsToRecipe;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.ui.dialog.DialogTimer;
import ua.galraro.fastfood.ui.fragment.CategoryFragment;
import ua.galraro.fastfood.ui.fragment.DishFragment;
import ua.galraro.fastfood.ui.fragment.ProductFragment;
import ua.galraro.fastfood.ui.fragment.SearchFragment;

/**
 * The screens driven as a user would: categories, recipe lists, the dish, the timer, search and
 * sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends TestApp {


    /**
     * Turning off the first-start flag before each test stops MainActivity from launching the
     * intro, which StartTest shows it does on a first start, so each screen here opens directly.
     */
    @Before
    public void notFirstStart() {
        preferences.setFirstStart(false);
    }

    private static Fragment shown(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.content_main);
    }

    private static String title(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static RecyclerView list(MainActivity main, int id) {
        return (RecyclerView) main.findViewById(id);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * helper throws NullPointerException if the list has not been laid out or the row is off
     * screen; the tests call idle first.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The "tag" extra is a recipe id, and MainActivity started with it opens that dish; the timer
     * test depends on this when it reopens the dish from the notification's saved intent.
     */
    private static MainActivity openDish(int recipe) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", recipe);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(10);
        return main;
    }

    @Test
    public void categoryTileOpensItsRecipesAndARecipeOpensItsDish() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(10);
        // The category tiles are the first child of the content container and have no id of their
        // own, hence the cast through ViewGroup.
        RecyclerView tiles = (RecyclerView) ((ViewGroup) main.findViewById(R.id.content_main)).getChildAt(0);
        assertEquals("Sandwiches", text(row(tiles, 3), R.id.category_text));
        row(tiles, 3).performClick();
        idle(10);
        RecyclerView recipes = list(main, R.id.list_recipes);
        // The Sandwiches category holds exactly two recipes, listed as Cheeseburger then Hot dog.
        assertEquals(2, recipes.getAdapter().getItemCount());
        assertEquals("Cheeseburger", text(row(recipes, 0), R.id.dish_title));
        assertEquals("Hot dog", text(row(recipes, 1), R.id.dish_title));

        RecyclerViewFastScroller scroller = (RecyclerViewFastScroller) main.findViewById(R.id.fast_scroller);
        // A press one pixel above the fast scroller's bottom edge maps to the end of the list, so
        // the bubble (the scroller's first child) shows the initial of the last recipe, Hot dog,
        // in lower case.
        scroller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, scroller.getHeight() - 1, 0));
        assertEquals("h", ((TextView) scroller.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, scroller.getChildAt(0).getVisibility());

        row(recipes, 1).performClick();
        idle(10);
        assertTrue(shown(main) instanceof DishFragment);
        // The toolbar title for a dish is the recipe name in lower case, so "Hot dog" is shown as
        // "hot dog".
        assertEquals("hot dog", title(main));
    }

    @Test
    public void dishShowsItsThreeTabsAndTheStarTogglesTheFavourite() {
        // Linking ingredient 8 to recipe 1 with empty text fields and zero numbers gives the
        // cheeseburger an ingredient with no amount or weight, which the row-reuse check below
        // binds at position 3.
        new IngredientsToRecipe(1, Ingredients.load(Ingredients.class, 8), "", "", "", 0, 0).save();
        MainActivity main = openDish(1);
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.share).isVisible());
        assertEquals("Cheeseburger", text(main.getWindow().getDecorView(), R.id.about_dish_title));
        assertEquals("5", text(main.getWindow().getDecorView(), R.id.about_dish_like_text));
        assertEquals("15 min", text(main.getWindow().getDecorView(), R.id.about_dish_time));
        // Opening the dish stores its recipe id, 1, in the preferences.
        assertEquals(1, preferences.getCorrectId());

        View star = main.findViewById(R.id.about_favorite);
        // The first click saves the favourite at once, so it is checked before idling. Three
        // clicks in all leave recipe 1 a favourite, and the favourites check at the end depends on
        // that.
        star.performClick();
        assertTrue(Favorites.isFavorite(1));
        idle(10);
        star.performClick();
        assertFalse(Favorites.isFavorite(1));
        idle(10);
        star.performClick();
        idle(10);

        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        idle(10);
        LinearLayout groups = (LinearLayout) main.findViewById(R.id.rela);
        // The ingredients tab lays out three groups. In each group the first child is the heading
        // and the second is the list of that group's ingredients.
        assertEquals(3, groups.getChildCount());
        assertEquals("Sauce", ((TextView) ((ViewGroup) groups.getChildAt(1)).getChildAt(0)).getText().toString());
        // A row reused for the potato, which has no amount or weight, shows none.
        RecyclerView mainIngredients = (RecyclerView) ((ViewGroup) groups.getChildAt(0)).getChildAt(1);
        RecyclerView.ViewHolder reused = mainIngredients.findViewHolderForAdapterPosition(0);
        assertEquals("1 piece", text(reused.itemView, R.id.ingridient_count));
        // Rebinding the holder that shows "1 piece" to position 3 checks that binding clears the
        // count and weight, rather than leaving the previous row's text.
        mainIngredients.getAdapter().bindViewHolder(reused, 3);
        assertEquals("potato", text(reused.itemView, R.id.ingridient_name));
        assertEquals("", text(reused.itemView, R.id.ingridient_count));
        assertEquals("", text(reused.itemView, R.id.ingridient_gram));

        tabs.getTabAt(2).select();
        idle(10);
        RecyclerView steps = list(main, R.id.list_steps);
        assertEquals(View.VISIBLE, steps.getVisibility());
        assertEquals(2, steps.getAdapter().getItemCount());
        assertEquals("Step 2", text(row(steps, 1), R.id.count_step_text));
        // The second step has no time, so its timer button is hidden. In the timer test, the first
        // step's button opens a five-minute timer.
        assertEquals(View.GONE, row(steps, 1).findViewById(R.id.step_time).getVisibility());

        menu(main, R.id.favorites);
        RecyclerView favourites = list(main, R.id.my_recycler_view);
        // After the three star clicks, the favourites screen lists only the cheeseburger.
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals("Cheeseburger", text(row(favourites, 0), R.id.dish_title));
    }

    @Test
    public void likeGoesThroughTheServerOnlyWhenSignedInAndOnline() {
        MainActivity main = openDish(1);
        View like = main.findViewById(R.id.about_dish_lire_image);
        like.performClick();
        // Signed out and online, the like is refused with the denied toast.
        assertEquals(app.getString(R.string.denied), ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored after the offline step.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        idle(1000);
        // The user is still signed out but now offline, and the click gives the internet error
        // rather than denied, so connectivity is checked before sign-in; the shown count stays 5.
        like.performClick();
        assertEquals(app.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(main.getWindow().getDecorView(), R.id.about_dish_like_text));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        preferences.setUserId(1);
        idle(1000);
        like.performClick();
        // Signed in as user 1 and online, waitFor polls until the stored like count goes from 5 to
        // 6. After that the screen shows 6 and the recipe's vision value is 1.
        waitFor(() -> Recipe.getResipeForID(1).getLike() == 6);
        assertEquals("6", text(main.getWindow().getDecorView(), R.id.about_dish_like_text));
        assertEquals(1, Recipe.getResipeForID(1).getVision());
    }

    @Test
    public void timerCountsDownAndItsNotificationReopensTheDish() {
        MainActivity main = openDish(1);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        idle(10);
        // The first step's time button opens a DialogTimer preset to that step's five minutes.
        row(list(main, R.id.list_steps), 0).findViewById(R.id.step_time).performClick();
        DialogTimer timer = (DialogTimer) ShadowDialog.getLatestDialog();
        assertEquals(5, ((NumberPicker) timer.findViewById(R.id.minute)).getValue());
        Button start = (Button) timer.findViewById(R.id.start);
        start.performClick();
        // Once started, the button's text becomes stop.
        assertEquals(app.getString(R.string.stop), start.getText().toString());
        idle(60_500);
        // After 60.5 of the 300 seconds, 239.5 seconds remain, so the minute picker reads 3 rather
        // than 4.
        assertEquals(3, ((NumberPicker) timer.findViewById(R.id.minute)).getValue());
        idle(4 * 60_000);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Four more minutes pass the 300-second mark, so the timer has ended and posted exactly
        // one notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        // The notification's PendingIntent keeps the recipe id in the "tag" extra; starting
        // MainActivity with it reopens the dish, titled in lower case.
        Intent reopen = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(1, reopen.getIntExtra("tag", 0));

        MainActivity again = Robolectric.buildActivity(MainActivity.class, reopen).setup().get();
        idle(10);
        assertTrue(shown(again) instanceof DishFragment);
        assertEquals("cheeseburger", title(again));
    }

    @Test
    public void searchFillsProductsAndDishesAndAProductListsItsRecipes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test waits until the recipe table holds four recipes, since a search run earlier
        // would find fewer matches.
        waitFor(() -> Recipe.all().size() == 4);
        MenuItem search = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        idle(10);
        SearchView query = (SearchView) MenuItemCompat.getActionView(search);
        query.setQuery("u", false);
        idle(10);
        // Once text is typed, the typing hint is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.text_typing).getVisibility());
        RecyclerView products = list(main, R.id.list_product_search);
        assertEquals(5, products.getAdapter().getItemCount());
        // The product results start collapsed, showing 5 of the 6 products that match "u"; the
        // all_product toggle shows the rest.
        main.findViewById(R.id.all_product).performClick();
        idle(10);
        assertEquals(6, products.getAdapter().getItemCount());

        query.setQuery("e", false);
        idle(10);
        RecyclerView dishes = list(main, R.id.list_dish_search);
        assertEquals(2, dishes.getAdapter().getItemCount());
        // For "e" the dish results likewise show 2 of 3 until all_dish expands them, and the
        // toggle's arrow then turns 180 degrees.
        main.findViewById(R.id.all_dish).performClick();
        idle(10);
        assertEquals(3, dishes.getAdapter().getItemCount());
        assertEquals(180f, main.findViewById(R.id.all_dish_show).getRotation(), 0f);

        // The loop finds the ketchup row by name, checks that it counts 3 recipes and opens it.
        // The product screen then has "ketchup" as its title and lists those 3 recipes.
        for (int i = 0; i < products.getAdapter().getItemCount(); i++) {
            if (text(row(products, i), R.id.name_recipe).equals("ketchup")) {
                assertEquals("3", text(row(products, i), R.id.count_recipe));
                row(products, i).performClick();
            }
        }
        idle(10);
        assertTrue(shown(main) instanceof ProductFragment);
        assertEquals("ketchup", title(main));
        assertEquals(3, list(main, R.id.list_recipes).getAdapter().getItemCount());

        // Typing on goes back to the results; each new result set starts collapsed.
        query.setQuery("r", false);
        idle(10);
        assertTrue(shown(main) instanceof SearchFragment);
        // Typing replaced the product screen with a new search fragment, so the dish list has to
        // be looked up again.
        dishes = list(main, R.id.list_dish_search);
        main.findViewById(R.id.all_dish).performClick();
        idle(10);
        query.setQuery("e", false);
        idle(10);
        // The dish list was expanded under "r", but it shows 2 again once the query becomes "e",
        // because each new result set starts collapsed.
        assertEquals(2, dishes.getAdapter().getItemCount());
        main.findViewById(R.id.all_dish).performClick();
        idle(10);
        assertEquals(3, dishes.getAdapter().getItemCount());
        // Closing the box from a dish opened there leaves the search and all opened from it.
        row(dishes, 0).performClick();
        idle(10);
        assertTrue(shown(main) instanceof DishFragment);
        // Collapsing the search box from a dish opened out of the results returns to the
        // categories, not to the results.
        search.collapseActionView();
        idle(10);
        assertTrue(shown(main) instanceof CategoryFragment);
        // Back on the results closes the box too.
        search.expandActionView();
        query.setQuery("che", false);
        idle(10);
        // Pressing back while results are shown closes the search box and returns to the
        // categories without finishing the activity.
        main.onBackPressed();
        idle(10);
        assertTrue(shown(main) instanceof CategoryFragment);
        assertFalse(search.isActionViewExpanded());
        assertFalse(main.isFinishing());
    }

    @Test
    public void shareSendsTheRecipeNameAndPhotoLinkThroughTheChooser() {
        MainActivity main = openDish(1);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.share, 0);
        // The share item starts ShareActivity, which on its own start wraps an ACTION_SEND in a
        // chooser and then finishes.
        Intent share = shadowOf(main).getNextStartedActivity();
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the recipe name, a newline, then the photo link, whose file name is
        // the recipe id followed by .jpg.
        assertEquals("Cheeseburger\nhttps://kitchen-site.example/api/images/1.jpg", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }
}
