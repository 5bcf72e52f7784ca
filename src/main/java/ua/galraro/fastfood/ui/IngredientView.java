/*
 * Builds a vertical block for one titled group of ingredients. A title text inflated from a layout
 * resource comes first, and below it a list that shows each ingredient row from the given data in
 * order. The constructor adds both children and then hands the data to initialiseRecycler. That
 * method attaches a linear layout manager, an IngredientTabAdapter holding the data, and a divider
 * decoration.
 */
package ua.galraro.fastfood.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.IngredientsToRecipe;
import ua.galraro.fastfood.ui.adapters.DividerItemDecoration;
import ua.galraro.fastfood.ui.adapters.IngredientTabAdapter;

/**
 * Only this code constructor exists, so the view is created in code and not inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class IngredientView extends LinearLayout {

    RecyclerView mRecyclerViewIngredients;
    Context context;

    public IngredientView(Context context, List<IngredientsToRecipe> mDataSet, String title) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        // Inflated with no parent, so the root layout parameters in the title layout file are not
        // applied.
        TextView titleView = (TextView) LayoutInflater.from(context).inflate(R.layout.ingredient_title, null);
        mRecyclerViewIngredients = new RecyclerView(context);
        mRecyclerViewIngredients.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setText(title);
        addView(titleView);
        addView(mRecyclerViewIngredients);
        initialiseRecycler(mDataSet);
    }

    private void initialiseRecycler(List<IngredientsToRecipe> mDataSet) {
        mRecyclerViewIngredients.setLayoutManager(new LinearLayoutManager(context));
        IngredientTabAdapter tabAdapter = new IngredientTabAdapter();
        tabAdapter.setDataset(mDataSet);
        mRecyclerViewIngredients.setAdapter(tabAdapter);
        mRecyclerViewIngredients.addItemDecoration(new DividerItemDecoration(context));
    }

}
