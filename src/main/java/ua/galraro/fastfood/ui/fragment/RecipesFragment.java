/*
 * Lists recipes in a divided RecyclerView with a fast scroller, and a click pushes a DishFragment,
 * carrying the same listener, onto the back stack. The id in its arguments goes to two overridable
 * hooks, recipes for the rows and title for the toolbar. Subclasses such as ProductFragment
 * therefore change the source and title without touching the view setup. The base versions list
 * one category's recipes and use the app name as title.
 */
package ua.galraro.fastfood.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viethoa.RecyclerViewFastScroller;

import java.util.List;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.ui.adapters.DividerItemDecoration;
import ua.galraro.fastfood.ui.adapters.RecyclerViewAdapter;
import ua.galraro.fastfood.ui.base.BaseFragment;

/**
 * A category's recipes, with the fast scroller beside the list; a recipe opens its dish screen.
 */
public class RecipesFragment extends BaseFragment implements AdapterListener {

    static final String ARG_ID = "id";

    protected FragmentClickListener listener;

    public static RecipesFragment newInstance(long categoryId) {
        return withId(new RecipesFragment(), categoryId);
    }

    /**
     * The generic return type gives each subclass's newInstance its own type back; the id is
     * stored with putLong, so it must be read with getLong, as onCreateView and onStart do.
     */
    static <T extends RecipesFragment> T withId(T fragment, long id) {
        Bundle args = new Bundle();
        args.putLong(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(FragmentClickListener listener) {
        this.listener = listener;
    }

    /**
     * The recipes this screen lists.
     */
    protected List<Recipe> recipes(long id) {
        return Recipe.allByCategory(id);
    }

    /**
     * The base screen ignores the id and always shows the app name.
     */
    protected String title(long id) {
        return getString(R.string.app_name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recipes, container, false);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list_recipes);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The hook runs on each view creation, so the list shows the base as it is at that moment.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(recipes(getArguments().getLong(ARG_ID)));
        adapter.setListener(this);
        list.setAdapter(adapter);
        list.addItemDecoration(new DividerItemDecoration(getActivity()));
        ((RecyclerViewFastScroller) view.findViewById(R.id.fast_scroller)).setRecyclerView(list);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            // The title is computed on every start, so returning from a dish screen with Back puts
            // this screen's title back in place of the recipe name.
            listener.setTitle(title(getArguments().getLong(ARG_ID)), false);
        }
    }

    @Override
    public void clickView(int id) {
        // The recipe id from the adapter goes straight to DishFragment as an int.
        DishFragment dish = DishFragment.newInstance(id);
        dish.setListener(listener);
        getFragmentManager().beginTransaction()
                .replace(R.id.content_main, dish)
                .addToBackStack("tag")
                .commit();
    }
}
