/*
 * Lists the user's favorites by looking up the full recipe for each stored favorite's recipe id at
 * bind time. It draws each one with the same row layout and holder as RecyclerViewAdapter. Rows
 * show likes, servings, time, a capitalised name, a remote image with a fallback drawable, and
 * favorite and like icons. Tapping a row passes the recipe id to the listener, which must be set
 * first.
 */
package ua.galraro.fastfood.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.Favorites;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.ui.fragment.AdapterListener;
import ua.galraro.fastfood.untils.PreferenceUtils;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private List<Favorites> mDataArray = new ArrayList<>();
    private AdapterListener listener;

    public FavoriteAdapter(List<Favorites> dataset) {
        super();
        // The constructor and setDataset both copy entries into the adapter's own list; setDataset
        // also redraws every row.
        mDataArray.addAll(dataset);
    }

    @Override
    public int getItemCount() {
        return mDataArray == null ? 0 : mDataArray.size();
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_layout, parent, false);
        return new RecyclerViewAdapter.ViewHolder(v);
    }

    public void setDataset(List<Favorites> nDataset) {
        mDataArray.clear();
        mDataArray.addAll(nDataset);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {

        // Looked up again on each bind, so the row reflects the recipe's stored values at the
        // moment it is drawn.
        Recipe recipe = Recipe.getResipeForID(mDataArray.get(position).getRecipeId());
        Context context = holder.image.getContext();
        String value = recipe.getName();

        holder.like.setText(String.valueOf(recipe.getLike()));
        holder.people.setText(String.valueOf(recipe.getServings()));
        holder.time.setText(String.format(context.getString(R.string.time_dish), recipe.getTime()));
        holder.title.setText(value.substring(0, 1).toUpperCase() + value.substring(1));

        Picasso.with(context)
                .load(new PreferenceUtils(context).getWorkLink() + context.getString(R.string.image_url) + recipe.getIdBase() + context.getString(R.string.jpg_url))
                .error(R.drawable.nointernet)
                .fit()
                .centerCrop()
                .into(holder.image);

        // The star is checked against stored favorites on each bind, so a recipe taken out of
        // favorites shows the empty star once its row is redrawn.
        if (Favorites.isFavorite(recipe.getIdBase())){
            holder.imageFavorite.setImageResource(R.drawable.star_favorite);
        } else {
            holder.imageFavorite.setImageResource(R.drawable.star_disfavorite);
        }

        if (recipe.getVision() == 1){
            holder.imageLike.setImageResource(R.drawable.like);
        } else {
            holder.imageLike.setImageResource(R.drawable.dislike_24dp);
        }

        holder.itemView.setOnClickListener((v) -> listener.clickView(recipe.getIdBase()));
    }
}
