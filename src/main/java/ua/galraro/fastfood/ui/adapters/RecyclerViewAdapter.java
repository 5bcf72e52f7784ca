/*
 * Lists recipes as cards with a title, cooking time, like count, servings, a remote image, and
 * favorite and like icons, and tells the AdapterListener the recipe's base id when a card is
 * tapped. The constructor copies the recipe list once, and nothing in the class changes it later.
 * As a BubbleTextGetter it also gives the fast-scroller bubble the first letter of the name at a
 * position.
 */
package ua.galraro.fastfood.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.viethoa.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.Favorites;
import ua.galraro.fastfood.model.db.Recipe;
import ua.galraro.fastfood.ui.fragment.AdapterListener;
import ua.galraro.fastfood.untils.PreferenceUtils;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    private List<Recipe> mDataArray = new ArrayList<>();
    private AdapterListener listener;

    public RecyclerViewAdapter(List<Recipe> dataset) {
        mDataArray.addAll(dataset);
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return (mDataArray == null) ? 0 : mDataArray.size();
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final Recipe recipe = mDataArray.get(position);
        final Context context = viewHolder.image.getContext();
        final String value = recipe.getName();
        viewHolder.like.setText(String.valueOf(recipe.getLike()));
        viewHolder.people.setText(String.valueOf(recipe.getServings()));
        // The time_dish string resource is a format pattern that getTime() is substituted into.
        viewHolder.time.setText(String.format(context.getString(R.string.time_dish),
                recipe.getTime()));
        // Only the first letter is upper-cased, so pizza shows as Pizza.
        viewHolder.title.setText(
                value.substring(0, 1).toUpperCase() + value.substring(1));
        // The image URL joins the stored work link, the image_url resource, the recipe's base id
        // and the jpg_url resource; if loading fails, Picasso shows the nointernet drawable.
        Picasso.with(context)
                .load(new PreferenceUtils(context).getWorkLink()
                        + context.getString(R.string.image_url)
                        + recipe.getIdBase()
                        + context.getString(R.string.jpg_url))
                .error(R.drawable.nointernet)
                .fit().centerCrop()
                .into(viewHolder.image);
        // Both icons are set on every bind because holders are recycled and would otherwise keep
        // the previous recipe's icon.
        if (Favorites.isFavorite(recipe.getIdBase())) {
            viewHolder.imageFavorite.setImageResource(R.drawable.star_favorite);
        } else {
            viewHolder.imageFavorite.setImageResource(R.drawable.star_disfavorite);
        }
        // A vision value of 1 shows the like icon, and any other value shows the dislike icon.
        if (recipe.getVision() == 1) {
            viewHolder.imageLike.setImageResource(R.drawable.like);
        } else {
            viewHolder.imageLike.setImageResource(R.drawable.dislike_24dp);
        }
        viewHolder.itemView.setOnClickListener(view -> {
            listener.clickView(recipe.getIdBase());
        });
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Positions outside the list and blank names yield null, so no bubble text is given for
        // them.
        if (pos < 0 || pos >= mDataArray.size())
            return null;

        String name = mDataArray.get(pos).getName();
        if (name == null || name.length() < 1)
            return null;

        // Unlike the title, the letter keeps its case: borscht gives b.
        return name.substring(0, 1);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dish_title) TextView title;
        @BindView(R.id.dish_time) TextView time;
        @BindView(R.id.dish_like) TextView like;
        @BindView(R.id.dish_people) TextView people;
        @BindView(R.id.dish_image) ImageView image;
        @BindView(R.id.dish_image_like) ImageView imageLike;
        @BindView(R.id.dish_imege_favorite) ImageView imageFavorite;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields; RecyclerViewAdapter$ViewHolder_ViewBinding performs the
            // id lookups.
            ButterKnife.bind(this, itemView);
        }
    }

}
