/*
 * Shows the ingredients of one recipe, grouped by category, under a banner ad that appears only
 * when preferences allow it. newInstance puts the recipe id into the arguments, onCreate reads it
 * back into idRecipe, and onViewCreated queries each category for that recipe and adds one
 * IngredientView per non-empty category to the layout inside the scroll view.
 */
package ua.galraro.fastfood.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import javax.inject.Inject;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.IngredientsToRecipe;
import ua.galraro.fastfood.ui.IngredientView;
import ua.galraro.fastfood.ui.base.BaseFragment;
import ua.galraro.fastfood.untils.PreferenceUtils;

public class DishIngredientsFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the recipe id and onCreate reads it back.
     */
    private static final String ARG_ID_RECIPE = "param";

    @BindView(R.id.adView)
    AdView mAdView;
    @Inject
    PreferenceUtils preferenceUtils;
    @BindView(R.id.rela)LinearLayout ingredientsLayout;
    @BindView(R.id.scrollView) NestedScrollView scrollView;

    /**
     * Recipe whose ingredients are listed; stays 0 when the fragment was created without
     * arguments.
     */
    private int idRecipe;


    /**
     * Creating the fragment through this factory keeps the id in the arguments bundle, which the
     * framework restores along with the fragment.
     */
    public static DishIngredientsFragment newInstance(int idRecipe) {
        DishIngredientsFragment fragment = new DishIngredientsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID_RECIPE, idRecipe);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idRecipe = getArguments().getInt(ARG_ID_RECIPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dish_ingrediens, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (preferenceUtils.getAdvVisable()) {
           AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        else
            mAdView.setVisibility(View.GONE);

        // The position in this array serves as the category number: for i = 2 the query asks for
        // category 2 of the recipe and the view is titled categories[2].
        String[] categories = getResources().getStringArray(R.array.ingredients_cat);

        for (int i=0; i< categories.length; i++) {
            List<IngredientsToRecipe> ingredientsToRecipes = IngredientsToRecipe.allForRecipeID(idRecipe,i);
            // Categories without ingredients are skipped, so no empty section is added.
            if(!ingredientsToRecipes.isEmpty()){

            IngredientView viewIngredients = new IngredientView(getActivity(), ingredientsToRecipes, categories[i]);
            ingredientsLayout.addView(viewIngredients);
            }
        }
    }


}
