/*
 * Shows one recipe under three tabs. Positions 0 and 1 swap AboutDishFragment or
 * DishIngredientsFragment into the dish_content container through the child fragment manager,
 * while position 2 hides that container and shows the steps list. The steps list is filled once in
 * onCreateView. The recipe id travels as an int argument set by newInstance and is read back into
 * idRecipe in onCreateView, which runs before onStart and any tab callback use it. The host
 * listener gets the recipe name as title.
 */
package ua.galraro.fastfood.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.model.db.Steps;
import ua.galraro.fastfood.ui.adapters.StepAdapter;
import ua.galraro.fastfood.ui.base.BaseFragment;

/**
 * A dish in three tabs: About and Ingredients as child fragments, and the steps list.
 */
public class DishFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    private static final String ARG_ID = "id";

    private FragmentClickListener listener;
    private int idRecipe;
    private View content;
    private RecyclerView steps;

    public static DishFragment newInstance(int recipeId) {
        DishFragment fragment = new DishFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, recipeId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(FragmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold ARG_ID as an int, as newInstance writes it; a fragment built
        // without newInstance has no arguments, and this line then throws.
        idRecipe = getArguments().getInt(ARG_ID);
        View view = inflater.inflate(R.layout.fragment_dish, container, false);
        content = view.findViewById(R.id.dish_content);
        steps = (RecyclerView) view.findViewById(R.id.list_steps);
        steps.setLayoutManager(new LinearLayoutManager(getActivity()));
        StepAdapter adapter = new StepAdapter(getActivity());
        // Steps are queried once here for every tab, so later switches to the Steps tab run no
        // query.
        adapter.setDataset(Steps.allForRecipe(idRecipe));
        steps.setAdapter(adapter);
        TabLayout tabs = (TabLayout) view.findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(R.string.about_dish));
        tabs.addTab(tabs.newTab().setText(R.string.ingredients));
        tabs.addTab(tabs.newTab().setText(R.string.steps));
        tabs.addOnTabSelectedListener(this);
        // Calls the handler by hand so About shows on first creation; after a restore the child
        // fragment manager brings back the child fragment that was shown.
        if (savedInstanceState == null) {
            onTabSelected(tabs.getTabAt(0));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            // getResipeForID returns null for an id missing from the base, as DatabaseTest shows,
            // so the id passed to newInstance must belong to a stored recipe.
            listener.setTitle(Recipe.getResipeForID(idRecipe).getName(), true);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 2 is Steps because of the order of the addTab calls; reordering the tabs means
        // changing this check and the position 0 test below.
        boolean isSteps = tab.getPosition() == 2;
        steps.setVisibility(isSteps ? View.VISIBLE : View.GONE);
        content.setVisibility(isSteps ? View.GONE : View.VISIBLE);
        if (!isSteps) {
            // There is no back stack here, so tab switches add nothing to Back navigation, and
            // each About or Ingredients selection builds a new child fragment.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.dish_content, tab.getPosition() == 0
                            ? AboutDishFragment.newInstance(idRecipe)
                            : DishIngredientsFragment.newInstance(idRecipe))
                    .commit();
        }
    }

    /**
     * Nothing to undo, since the next onTabSelected sets both visibilities itself.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting keeps the child fragment already shown.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
