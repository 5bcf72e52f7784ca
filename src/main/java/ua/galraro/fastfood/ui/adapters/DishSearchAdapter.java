/*
 * Shows recipe search results, collapsed at first to the first two and expandable to the whole
 * set. setDataset keeps every result in fullDataset and copies only the first size entries into
 * mDataset, which is what the list displays. showAll then swaps mDataset between the prefix and
 * the full set. Each row shows likes, servings, time, a capitalised name, a remote image, and
 * favorite and like icons, and tapping it passes the recipe id to the listener.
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

public class DishSearchAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private ArrayList<Recipe> mDataset;
    private Context mContext;
    private ArrayList<Recipe> fullDataset;
    private AdapterListener listener;
    /**
     * True while mDataset holds the whole result set rather than the collapsed prefix.
     */
    private boolean showAll;
    /**
     * Length of the collapsed prefix: 2, or fewer when there are fewer results.
     */
    private int size;

    public DishSearchAdapter(Context context) {
        this.showAll = false;
        this.size = 2;
        this.mContext = context;
        mDataset = new ArrayList<>();
        fullDataset = new ArrayList<>();
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_layout, parent, false);
        return new RecyclerViewAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {

        Recipe recipe = mDataset.get(position);
        Context context = holder.image.getContext();
        String value = recipe.getName();

        holder.like.setText(String.valueOf(recipe.getLike()));
        holder.people.setText(String.valueOf(recipe.getServings()));
        holder.time.setText(String.format(context.getString(R.string.time_dish), recipe.getTime()));
        // Upper-cases only the first letter, so "cheese burger" shows as "Cheese burger".
        holder.title.setText(value.substring(0, 1).toUpperCase() + value.substring(1));

        // The address joins the stored work link, the image path resource, the recipe id and the
        // file suffix resource; a failed load shows the no-internet drawable.
        Picasso.with(context)
                .load(new PreferenceUtils(context).getWorkLink() + context.getString(R.string.image_url) + recipe.getIdBase() + context.getString(R.string.jpg_url))
                .error(R.drawable.nointernet)
                .fit()
                .centerCrop()
                .into(holder.image);

        holder.itemView.setOnClickListener((v) -> listener.clickView(recipe.getIdBase()));

        if (Favorites.isFavorite(recipe.getIdBase())){
            holder.imageFavorite.setImageResource(R.drawable.star_favorite);
        } else {
            holder.imageFavorite.setImageResource(R.drawable.star_disfavorite);
        }

        // A vision of 1 shows the liked icon; any other value shows the disliked one.
        if (recipe.getVision() == 1){
            holder.imageLike.setImageResource(R.drawable.like);
        } else {
            holder.imageLike.setImageResource(R.drawable.dislike_24dp);
        }
    }

    public void setDataset(List<Recipe> nDataset){
        size = 2;
        showAll = false;
        mDataset.clear();
        fullDataset.clear();
        fullDataset.addAll(nDataset);
        // For example, 1 result gives size 1 and one row, while 5 results give size 2 and two
        // rows.
        if (nDataset.size() < size) size = nDataset.size();
        mDataset.addAll(nDataset.subList(0, size));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Toggles and returns the new state. With 5 results the first call shows all 5 and returns
     * true, and the next call goes back to the first 2 and returns false.
     */
    public boolean showAll(){
        mDataset.clear();
        if (showAll){
            mDataset.addAll(fullDataset.subList(0, size));
            showAll = false;
        } else{
            mDataset.addAll(fullDataset);
            showAll = true;
        }
        notifyDataSetChanged();
        return showAll;
    }

}
