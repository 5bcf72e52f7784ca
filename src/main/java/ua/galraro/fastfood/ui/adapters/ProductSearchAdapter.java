/*
 * Shows ingredient search results as rows with a name and a count, first limited to a short
 * preview, with showAll() switching between that preview and the whole list. setDataset stores
 * every result in fullDataset and copies a prefix into mDataset, which getItemCount and
 * onBindViewHolder read. Tapping a row hands the ingredient id to the FragmentClickListener set
 * through setListener.
 */
package ua.galraro.fastfood.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.Ingredients;
import ua.galraro.fastfood.model.db.IngredientsToRecipe;

public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.VHItem> {

    private Context mContext;
    /**
     * Holds only the rows being displayed; fullDataset keeps the full result list.
     */
    private ArrayList<IngredientsToRecipe> mDataset;
    private ArrayList<IngredientsToRecipe> fullDataset;
    private FragmentClickListener listener;
    private boolean showAll = false;
    /**
     * Length of the collapsed preview: 5, or fewer when setDataset receives fewer results;
     * showAll() reuses it when collapsing.
     */
    private int size = 5;

    public ProductSearchAdapter(Context context) {
        this.mContext = context;
        mDataset = new ArrayList<>();
        fullDataset = new ArrayList<>();
    }

    public void setListener(FragmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_product_search, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(VHItem holder, int position) {
        Ingredients ingredient = mDataset.get(position).getIngredients();

        holder.name.setText(ingredient.getName());
        // The count is the size of the list that IngredientsToRecipe.getRecipeForIngredientId
        // returns for this ingredient's id.
        holder.count.setText(String.valueOf(
                IngredientsToRecipe.getRecipeForIngredientId(ingredient.getId()).size()));
        holder.itemView.setOnClickListener(view -> listener.click(ingredient.getId()));
    }

    public void setDataset(List<IngredientsToRecipe> nDataset) {
        // Only the first few items are shown until showAll() expands the list
        size = 5;
        showAll = false;
        mDataset.clear();
        fullDataset.clear();
        fullDataset.addAll(nDataset);
        // Clamps the preview so subList cannot run past the end: 3 results give size 3, and an
        // empty list gives size 0 and an empty display.
        if (nDataset.size() < size) size = nDataset.size();
        mDataset.addAll(nDataset.subList(0, size));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Switches between the collapsed and full list and returns true when the full list is now
     * shown. setDataset starts each new result set collapsed, so the next call expands it.
     */
    public boolean showAll() {
        mDataset.clear();
        if (showAll) {
            // Collapsing relies on size from the last setDataset, so with 12 results the display
            // drops from 12 rows back to 5.
            mDataset.addAll(fullDataset.subList(0, size));
            showAll = false;
        } else {
            mDataset.addAll(fullDataset);
            showAll = true;
        }
        notifyDataSetChanged();
        return showAll;
    }

    static class VHItem extends RecyclerView.ViewHolder {
        TextView name;
        TextView count;

        VHItem(View v) {
            super(v);
            name = ButterKnife.findById(v, R.id.name_recipe);
            count = ButterKnife.findById(v, R.id.count_recipe);
        }
    }

    /**
     * Receives the id of the ingredient whose row was tapped.
     */
    public interface FragmentClickListener {
        void click(long id);
    }
}
