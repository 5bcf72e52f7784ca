/*
 * Search screen that shows two result lists, products from ingredient data and dishes from recipe
 * data, for a query. The host sets a listener, which sets the title in onStart and is handed on to
 * each detail fragment. onViewCreated needs preferenceUtils injected and the views bound; it loads
 * or hides the ad and creates both adapters. serchAllBase refills both lists from the database,
 * and showAll toggles one list and its arrow icon. click and clickView swap content_main for a
 * detail fragment and keep this screen on the back stack.
 */
package ua.galraro.fastfood.ui.fragment;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import javax.inject.Inject;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.IngredientsToRecipe;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.ui.adapters.DishSearchAdapter;
import ua.galraro.fastfood.ui.adapters.DividerItemDecoration;
import ua.galraro.fastfood.ui.adapters.ProductSearchAdapter;
import ua.galraro.fastfood.ui.base.BaseFragment;
import ua.galraro.fastfood.untils.PreferenceUtils;

public class SearchFragment extends BaseFragment implements ProductSearchAdapter.FragmentClickListener, AdapterListener {
    @BindView(R.id.text_typing)
    TextView typing;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.search_all_base)
    FrameLayout content;
    @BindView(R.id.list_dish_search)
    RecyclerView listDish;
    @BindView(R.id.list_product_search)
    RecyclerView listProduct;
    @BindView(R.id.all_product_show)
    ImageView allProductShow;
    @BindView(R.id.all_dish_show)
    ImageView allDishShow;
    @Inject
    PreferenceUtils preferenceUtils;

    private ProductSearchAdapter productAdapter;
    private DishSearchAdapter dishAdapter;
    /**
     * Set by the host and passed unchanged to each ProductFragment or DishFragment opened from
     * here; it may be null.
     */
    private FragmentClickListener listener;

    public void setListener(final FragmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host may not have set a listener by the time the fragment starts, so the title is
        // set only when one is present.
        if (listener != null) {
            listener.setTitle(getString(R.string.search_hint), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ad is requested only when the preference allows it; otherwise it is set to GONE so
        // it takes no layout space.
        if (preferenceUtils.getAdvVisable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else
            mAdView.setVisibility(View.GONE);
        // The adapters exist only after this point, which is why serchAllBase checks them for
        // null.
        initProductList();
        initDishList();
    }

    private void initDishList() {
        dishAdapter = new DishSearchAdapter(getActivity());
        dishAdapter.setListener(this);
        listDish.setLayoutManager(new LinearLayoutManager(getActivity()));
        listDish.setAdapter(dishAdapter);
        listDish.addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    private void initProductList() {
        productAdapter = new ProductSearchAdapter(getActivity());
        productAdapter.setListener(this);
        listProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        listProduct.setAdapter(productAdapter);
        listProduct.addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    public void serchAllBase(final String query) {
        // A search that arrives before the view is created does nothing and is not queued.
        if (productAdapter != null && dishAdapter != null) {
            productAdapter.setDataset(IngredientsToRecipe.getIngridientForName(query));
            dishAdapter.setDataset(Recipe.getRecipeByName(query));
            // Both arrows go back to 0 degrees after new data, the state showAll treats as "not
            // toggled".
            setAllRotation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    public void setVisibleStartTyping() {
        // The views are null before binding and after unbind, so a call outside that window is
        // ignored.
        if (typing != null && content != null) {
            typing.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rotation 0 is the arrow's starting state; showAll flips between 0 and 180.
     */
    private void setAllRotation() {
        allProductShow.setRotation(0);
        allDishShow.setRotation(0);
    }

    /**
     * Both header clicks land here, and the view id picks which adapter and arrow to toggle.
     */
    @OnClick({R.id.all_dish, R.id.all_product})
    void showAll(final View v) {
        switch (v.getId()) {
            case R.id.all_dish:
                dishAdapter.showAll();
                // The rotation itself holds the toggle state: the first click turns 0 into 180,
                // and the next turns any non-zero value back to 0.
                if (allDishShow.getRotation() == 0) {
                    allDishShow.setRotation(180);
                } else {
                    allDishShow.setRotation(0);
                }
                break;
            case R.id.all_product:
                productAdapter.showAll();
                if (allProductShow.getRotation() == 0){
                    allProductShow.setRotation(180);
                } else {
                    allProductShow.setRotation(0);
                }
                break;
        }
    }

    @Override
    public void click(final long id) {
        ProductFragment product = ProductFragment.newInstance(id);
        product.setListener(listener);
        getFragmentManager().beginTransaction()
                .replace(R.id.content_main, product)
                .addToBackStack("tag")
                .commit();
    }

    @Override
    public void clickView(final int id) {
        DishFragment dish = DishFragment.newInstance(id);
        dish.setListener(listener);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, dish);
        fragmentTransaction.addToBackStack("tag");
        fragmentTransaction.commit();
    }
}
