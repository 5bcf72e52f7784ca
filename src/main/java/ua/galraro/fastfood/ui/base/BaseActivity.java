/*
 * Abstract base for the app's activities. Once a subclass sets its layout, the toolbar gets the
 * main menu, and the search view sends queries and expand events to the subclass through the two
 * listener interfaces. The share item opens ShareActivity for the recipe whose id PreferenceUtils
 * holds. Lifecycle hooks flip the banner flag, add ActivityModule to the injection modules and
 * release Rx subscriptions on destroy.
 */
package ua.galraro.fastfood.ui.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fizzbuzz.android.dagger.InjectingActivity;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.modules.ActivityModule;
import ua.galraro.fastfood.ui.ShareActivity;
import ua.galraro.fastfood.untils.BannerUtils;
import ua.galraro.fastfood.untils.PreferenceUtils;

public abstract class BaseActivity extends InjectingActivity implements
        SearchView.OnQueryTextListener, MenuItemCompat.OnActionExpandListener {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    protected SearchView mSearchView;
    protected MenuItem share;
    protected MenuItem synchronization;
    protected MenuItem supporMenuItem;
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    @Inject
    protected PreferenceUtils preferenceUtils;
    @Inject
    protected BannerUtils bannerUtils;


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView, because the views it looks up, toolbar
        // included, exist only after the layout is inflated; the layout must therefore contain
        // R.id.toolbar.
        ButterKnife.bind(this);
        toolbar.inflateMenu(R.menu.main);
        MenuItem searchMenuItem = toolbar.getMenu().findItem(R.id.action_search);
        share = toolbar.getMenu().findItem(R.id.share);
        synchronization = toolbar.getMenu().findItem(R.id.synchronization);
        supporMenuItem = toolbar.getMenu().findItem(R.id.support);
        // Capitalises only the first letter of the recipe name, e.g. "pizza" becomes "Pizza", so
        // the name must be non-empty. Returning false leaves the click unconsumed.
        share.setOnMenuItemClickListener(item -> {
            Recipe recipe = Recipe.getResipeForID(preferenceUtils.getCorrectId());
            ShareActivity.startActivity(BaseActivity.this, recipe.getIdBase(), recipe.getName().substring(0, 1).toUpperCase() + recipe.getName().substring(1));
            return false;
        });
        mSearchView = (SearchView) searchMenuItem.getActionView();
        mSearchView.setOnQueryTextListener(this);
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Banners are allowed from resume and disallowed again on pause.
        bannerUtils.show = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag on pause pairs with setting it on resume, so the flag is true only
        // while this activity is in the foreground.
        bannerUtils.show = false;
    }

    @Override
    protected List<Object> getModules() {
        // Extends the superclass module list rather than replacing it, so ActivityModule's
        // bindings are added to those the base already supplies.
        List<Object> modules = super.getModules();
        modules.add(new ActivityModule());
        return modules;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy ends any Rx work subclasses added. An unsubscribed
        // CompositeSubscription also unsubscribes anything added to it later.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
