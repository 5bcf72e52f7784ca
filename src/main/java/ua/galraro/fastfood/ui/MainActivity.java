package ua.galraro.fastfood.ui;

import android.app.AlarmManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MenuItem;

import java.util.Calendar;

import javax.inject.Inject;

import ua.galraro.fastfood.DataManager;
import ua.galraro.fastfood.R;
import ua.galraro.fastfood.intro.CustomIntro;
import ua.galraro.fastfood.ui.base.BaseActivity;
import ua.galraro.fastfood.ui.dialog.DialogRemindRating;
import ua.galraro.fastfood.ui.fragment.AboutFragment;
import ua.galraro.fastfood.ui.fragment.CategoryFragment;
import ua.galraro.fastfood.ui.fragment.DishFragment;
import ua.galraro.fastfood.ui.fragment.FavoriteFragment;
import ua.galraro.fastfood.ui.fragment.FragmentClickListener;
import ua.galraro.fastfood.ui.fragment.SearchFragment;
import ua.galraro.fastfood.ui.fragment.SupportFragment;

/**
 * The app's one screen: the toolbar on top and the fragments in content_main, starting with the
 * categories.
 */
public class MainActivity extends BaseActivity implements FragmentClickListener {

    /**
     * Injecting it makes it, so the background sync starts with the app.
     */
    @Inject
    DataManager dataManager;

    /**
     * The back-stack entry of the search, so closing the box leaves all that was opened from it.
     */
    private static final String SEARCH = "search";

    private SearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar.setOnMenuItemClickListener(this::openMenuItem);
        if (savedInstanceState == null) {
            CategoryFragment categories = new CategoryFragment();
            categories.setListener(this);
            getFragmentManager().beginTransaction().replace(R.id.content_main, categories).commit();
            // The timer's notification names the recipe to open.
            if (getIntent().hasExtra("tag")) {
                DishFragment dish = DishFragment.newInstance(getIntent().getIntExtra("tag", 0));
                dish.setListener(this);
                open(dish);
            }
        }
        if (preferenceUtils.getAdvVisable()) {
            bannerUtils.showInterstitialTamer();
        }
        int today = (int) (Calendar.getInstance().getTimeInMillis() / DateUtils.DAY_IN_MILLIS);
        if (preferenceUtils.getFirstStart()) {
            startActivity(new Intent(this, CustomIntro.class));
            preferenceUtils.setFirstStart(false);
            preferenceUtils.setRememberReting(today + 3);
        } else if (preferenceUtils.getRememberReting() != 0 && today >= preferenceUtils.getRememberReting()) {
            new DialogRemindRating(this).show();
        }
        // One alarm, moved on at every start, so the come-back notification waits that many days.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, Receiver.class), 0);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC,
                System.currentTimeMillis() + preferenceUtils.getRemember() * AlarmManager.INTERVAL_DAY, reminder);
    }

    private boolean openMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.support:
                SupportFragment support = new SupportFragment();
                support.setListener(this);
                open(support);
                return true;
            case R.id.favorites:
                FavoriteFragment favorites = new FavoriteFragment();
                favorites.setListener(this);
                favorites.setSearchMenuItem(synchronization);
                open(favorites);
                return true;
            case R.id.developers:
                AboutFragment developers = new AboutFragment();
                developers.setListener(this);
                open(developers);
                return true;
            default:
                return false;
        }
    }

    private void open(Fragment fragment) {
        open(fragment, "tag");
    }

    private void open(Fragment fragment, String name) {
        getFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment)
                .addToBackStack(name)
                .commit();
    }

    /**
     * The fragments ask through the activity, so the answer is handed on to the one shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        getFragmentManager().findFragmentById(R.id.content_main)
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setTitle(String title, boolean isDish) {
        toolbar.setTitle(title);
        share.setVisible(isDish);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        searchFragment = new SearchFragment();
        searchFragment.setListener(this);
        open(searchFragment, SEARCH);
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        searchFragment = null;
        getFragmentManager().popBackStack(SEARCH, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }

    /**
     * Back on the results closes the box, whose collapse leaves the search; elsewhere it is plain.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().findFragmentById(R.id.content_main) instanceof SearchFragment) {
            toolbar.collapseActionView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (searchFragment != null) {
            // A product or dish opened from the results goes back to them first.
            getFragmentManager().popBackStackImmediate(SEARCH, 0);
            searchFragment.setVisibleStartTyping();
            searchFragment.serchAllBase(newText);
        }
        return true;
    }
}
