/*
 * Builds a two-column grid of category tiles in code, with no layout file, and on a tile click
 * puts a RecipesFragment for that category on the back stack in place of itself. The
 * FragmentClickListener given to setListener is passed on to each RecipesFragment it opens, so it
 * must be set before the fragment starts for the host to receive titles.
 */
package ua.galraro.fastfood.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.Category;
import ua.galraro.fastfood.ui.adapters.CategoryAdapter;
import ua.galraro.fastfood.ui.base.BaseFragment;

/**
 * The first screen: a tile per category; a tile opens that category's recipes.
 */
public class CategoryFragment extends BaseFragment implements AdapterListener {

    /**
     * Stays null until setListener runs; onStart then skips the title, and the recipes screens
     * opened from here get null too.
     */
    private FragmentClickListener listener;

    public void setListener(FragmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Two tiles a row, so each tile is half the screen wide.
        CategoryAdapter adapter = new CategoryAdapter(Category.all(), getResources().getDisplayMetrics().widthPixels / 2);
        adapter.setListener(this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            // The app name is the title on this screen; the second argument is false here, while
            // the dish screen passes true.
            listener.setTitle(getString(R.string.app_name), false);
        }
    }

    @Override
    public void clickView(int id) {
        // The int id from the adapter widens to the long that RecipesFragment.newInstance stores.
        RecipesFragment recipes = RecipesFragment.newInstance(id);
        recipes.setListener(listener);
        // Replacing content_main with a back-stack entry lets Back return to this grid, which runs
        // onStart again and restores the app-name title.
        getFragmentManager().beginTransaction()
                .replace(R.id.content_main, recipes)
                .addToBackStack("tag")
                .commit();
    }
}
