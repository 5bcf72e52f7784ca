/*
 * Shows one row per recipe ingredient with its name, amount text and weight in grams, for the list
 * built by IngredientView. setDataset copies the given entries and redraws the whole list.
 */
package ua.galraro.fastfood.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.IngredientsToRecipe;

public class IngredientTabAdapter extends RecyclerView.Adapter<IngredientTabAdapter.VHItem> {

    private List<IngredientsToRecipe> mDataset = new ArrayList<>();

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_ingridient, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(VHItem holder, int position) {
        IngredientsToRecipe ingredient = mDataset.get(position);
        // A row with no linked ingredient, an empty amount or a weight of 0 shows those fields
        // empty, so a reused holder keeps nothing of what it showed last.
        holder.name.setText("");
        holder.count.setText("");
        holder.gram.setText("");
        if (ingredient.getIngredients() != null){
            holder.name.setText(ingredient.getIngredients().getName());
            // getAmount must not be null.
            if (!ingredient.getAmount().isEmpty()) holder.count.setText(ingredient.getAmount());
            // A weight of 0 leaves the gram field blank. For example, an amount of "2" with 0
            // grams shows "2" and an empty gram field, while 150 grams shows "150".
            if( (ingredient.getGram() != 0)) holder.gram.setText(String.valueOf(ingredient.getGram()));
        }
    }

    public void setDataset(List<IngredientsToRecipe> nDataset) {
        mDataset.clear();
        mDataset.addAll(nDataset);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Holds the three text views of a row, found once when the holder is created so that binds do
     * not search the view tree again.
     */
    static class VHItem extends RecyclerView.ViewHolder{

        TextView name;
        TextView count;
        TextView gram;

        VHItem(View v) {
            super(v);
            name = ButterKnife.findById(v, R.id.ingridient_name);
            count = ButterKnife.findById(v, R.id.ingridient_count);
            gram = ButterKnife.findById(v, R.id.ingridient_gram);
        }

    }
}
