/*
 * Drives MainActivity under Robolectric against the ApiServer that TestApp starts for each test,
 * covering what the app does with its servers. Network state is switched by swapping the active
 * NetworkInfo, and account-permission answers are fed straight to onRequestPermissionsResult.
 * Background requests run on real threads, so results are polled with waitFor. Before each test
 * the first-start flag is cleared, so every test runs as a returning launch.
 */
package ua.galraro.fastfood.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.lang.Thread.sleep;
import static ua.galraro.fastfood.TestApp.idle;
import static ua.galraro.fastfood.TestApp.menu;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import ua.galraro.fastfood.R;
import ua.galraro.fastfood.TestApp;
import ua.galraro.fastfood.model.db.Developers;
import ua.galraro.fastfood.model.db.Favorites;
import ua.galraro.fastfood.model.db.IngredientsToRecipe;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.model.db.Steps;
import ua.galraro.fastfood.ui.dialog.DialogMessager;

/**
 * What the app does with its servers: the start-up sync, signing in, favourites, support and the
 * developers page. The seeded account (id 1) has an answered support message.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestApp {

    /**
     * The real NetworkInfo is captured when the test is built, so setOnline(true) can put it back
     * after going offline.
     */
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();

    @Before
    public void notFirstStart() {
        // With the first-start flag false, each launch takes the returning-user path.
        preferences.setFirstStart(false);
    }

    private static MainActivity start() {
        // setup runs create, start and resume, so the activity's start-up sync begins inside this
        // call.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MenuItem menuItem(MainActivity main, int id) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private void setOnline(boolean online) {
        // A null active network makes PlatformUtils.isNetworkAvailable return false.
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    @Test
    public void startUpSyncStoresTheNewRecipesSettingsAndProjectsThenStops() throws InterruptedException {
        start();
        // The sync is done when there are 4 recipes (2 bundled plus 2 from the server), two
        // projects in developer group 1 and a stored grade of 5.
        waitFor(() -> Recipe.all().size() == 4 && Developers.all(1).size() == 2
                && preferences.getGrade() == 5);
        // Index 2 is the first recipe from the server, with base id 3, after the two bundled ones.
        assertEquals(3, Recipe.all().get(2).getIdBase());
        assertEquals("margherita pizza", Recipe.allByCategory(2).get(0).getName());
        assertEquals(2, Steps.allForRecipe(4).size());
        assertEquals("potato", IngredientsToRecipe.allForRecipeID(4, 0).get(0).getIngredients().getName());
        assertEquals("https://vk.com/kitchen_group", preferences.getGroupVk());
        assertEquals("http://main.example/api/images/kitchen.png", preferences.getImageForSite());
        assertEquals("Chef", Developers.all(2).get(0).getName());
        // The next request answers no recipe, which ends the chain.
        idle(10);
        // A real sleep lets the next request finish on its own thread; idling before and after
        // delivers its result on the main looper.
        sleep(500);
        idle(10);
        assertEquals(4, Recipe.all().size());
    }

    @Test
    public void signingInStoresTheAccountIdOrMinusOne() {
        // A Google account exists but the permission is denied, so opening favourites offers
        // sign-in, and accepting it leads to a permission request.
        shadowOf(AccountManager.get(app)).addAccount(new Account("new@example.com", "com.google"));
        shadowOf((Application) app).denyPermissions(Manifest.permission.GET_ACCOUNTS);
        MainActivity main = start();
        menu(main, R.id.favorites);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        String[] accounts = {Manifest.permission.GET_ACCOUNTS};
        // The request asks for GET_ACCOUNTS only.
        assertArrayEquals(accounts, asked.requestedPermissions);

        // The permission's answer comes to the activity, which hands it to the fragment shown.
        main.onRequestPermissionsResult(1, accounts, new int[]{PackageManager.PERMISSION_GRANTED});
        // Granting lets the app read the account's email; the server's answer for this account
        // stores user id 2.
        waitFor(() -> preferences.getUserId() == 2);
        shadowOf(AccountManager.get(app)).removeAllAccounts();
        shadowOf(AccountManager.get(app)).addAccount(new Account("other@example.com", "com.google"));
        main.onRequestPermissionsResult(1, accounts, new int[]{PackageManager.PERMISSION_GRANTED});
        // A different account gets a different id, 3, which replaces the stored one.
        waitFor(() -> preferences.getUserId() == 3);
        // A refusal shows the denied toast at once, with no server call.
        main.onRequestPermissionsResult(1, accounts, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.denied), ShadowToast.getTextOfLatestToast());

        // After a refusal, accepting the support page's offer asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
        preferences.setUserId(-1);
        menu(main, R.id.support);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission());

        shadowOf(AccountManager.get(app)).removeAllAccounts();
        // With no accounts left, the email lookup gives null and the stored id becomes -1.
        main.dataManager.getUserId(null);
        waitFor(() -> preferences.getUserId() == -1);
    }

    @Test
    public void favouritesArePushedAtStartAndFetchedOnceADay() {
        // Signed in as user 1 with two local rows whose sync value is 0: recipe 2 marked favourite
        // and recipe 1 unmarked.
        preferences.setUserId(1);
        new Favorites(2, 1, 0).save();
        new Favorites(1, 0, 0).save();
        MainActivity main = start();
        // The start-up push empties the unsynced list, and the unmarked recipe 1 row is then
        // removed locally.
        waitFor(() -> Favorites.allSync().isEmpty());
        assertNull(Favorites.getFavorite(1));

        // Only the server's list is left after the sync.
        Favorites.deleteAll();
        new Favorites(1, 1, 1).save();
        menu(main, R.id.favorites);
        assertTrue(menuItem(main, R.id.synchronization).isVisible());
        RecyclerView list = (RecyclerView) main.findViewById(R.id.my_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());

        // Offline gives the internet-error toast and no user id gives the denied toast, both
        // before any request is made.
        setOnline(false);
        menu(main, R.id.synchronization);
        assertEquals(app.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
        setOnline(true);
        preferences.setUserId(-1);
        menu(main, R.id.synchronization);
        assertEquals(app.getString(R.string.denied), ShadowToast.getTextOfLatestToast());
        preferences.setUserId(1);
        menu(main, R.id.synchronization);
        // After the fetch, only the server's list is left: recipe 2 is a favourite and recipe 1 is
        // not.
        waitFor(() -> Favorites.isFavorite(2) && !Favorites.isFavorite(1));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Hot dog", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dish_title)).getText().toString());
        // A second sync on the same day is refused with the once-a-day toast.
        menu(main, R.id.synchronization);
        assertEquals(app.getString(R.string.sync_day), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportSendsMessagesListsAnswersAndBlinksForANewAnswer() {
        // Signed in with a stored name and an account email, so the support form starts filled in.
        preferences.setUserId(1);
        preferences.setUserName("Cook");
        shadowOf(AccountManager.get(app)).addAccount(new Account("cook@example.com", "com.google"));
        MainActivity main = start();
        // The support status equal to the status string marks a new answer, which makes the
        // message list blink.
        waitFor(() -> main.dataManager.getSupportStatus().equals(app.getString(R.string.status)));
        menu(main, R.id.support);
        assertNotNull(main.findViewById(R.id.list_message).getAnimation());
        EditText email = (EditText) main.findViewById(R.id.edit_email);
        assertEquals("cook@example.com", email.getText().toString());
        assertEquals("Cook", ((EditText) main.findViewById(R.id.edit_name)).getText().toString());

        // Sending with the message text empty shows the form-incomplete toast.
        main.findViewById(R.id.send_message).performClick();
        idle(10);
        assertEquals(app.getString(R.string.support_form), ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.edit_name)).setText("Chef");
        ((EditText) main.findViewById(R.id.edit_text)).setText("More soups, please");
        // Idling lets the form pick up the new text before the next send.
        idle(10);
        main.findViewById(R.id.send_message).performClick();
        waitFor(() -> app.getString(R.string.message_sent).equals(ShadowToast.getTextOfLatestToast()));
        // A successful send stores the name typed in the form.
        assertEquals("Chef", preferences.getUserName());

        // Tapping the list opens the message dialog: the admin's answer comes first and the user's
        // message second.
        main.findViewById(R.id.list_message).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogMessager);
        RecyclerView answers = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals(2, answers.getAdapter().getItemCount());
        assertEquals("In the Pizza category.", ((TextView) answers.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.message_text_admin)).getText().toString());
        assertEquals("More soups, please", ((TextView) answers.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.message_text_user)).getText().toString());

        // Without a user id, sending fails with the send-error toast.
        preferences.setUserId(-1);
        idle(10);
        main.findViewById(R.id.send_message).performClick();
        idle(10);
        assertEquals(app.getString(R.string.error_send_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void developersPageShowsProjectsContactsAndGamesAndOpensATile() {
        MainActivity main = start();
        // The page's lists need the developer projects and settings from the start-up sync, hence
        // the wait.
        waitFor(() -> Developers.all(1).size() == 2 && preferences.getGrade() == 5);
        menu(main, R.id.developers);
        assertEquals(app.getString(R.string.developers), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView projects = (RecyclerView) main.findViewById(R.id.list_project);
        assertEquals(2, projects.getAdapter().getItemCount());
        // The page shows 2 projects, 7 contacts and 1 game.
        assertEquals(7, ((RecyclerView) main.findViewById(R.id.list_contact)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.list_games)).getAdapter().getItemCount());
        // Tapping the first project starts a view intent for that project's market link.
        projects.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=ua.galraro.cakes"), market.getData());
    }
}
