/*
 * Lists categories as cards. Each card shows a picture taken by position from a fixed set of six
 * drawables and the category name, and tapping it passes that category's id to the listener. Row
 * heights scale from the px value given at construction, which every holder receives.
 */
package ua.galraro.fastfood.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.Category;
import ua.galraro.fastfood.ui.fragment.AdapterListener;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.VHItem> {

    /**
     * Indexed by row position, so the dataset is expected to hold no more than six categories,
     * with the first getting the first picture.
     */
    private int[] logos = {R.drawable.menu1, R.drawable.menu2, R.drawable.menu3,
            R.drawable.menu4, R.drawable.menu5, R.drawable.menu6};

    private List<Category> mDataset = new ArrayList<>();
    private AdapterListener listener;
    private int px;

    public CategoryAdapter(List<Category> nDataset, int px) {
        // Copies the entries into the adapter's own list, so later additions to or removals from
        // the caller's list do not appear here.
        mDataset.addAll(nDataset);
        this.px = px;
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new VHItem(v, px);
    }

    @Override
    public void onBindViewHolder(VHItem holder, int position) {
        Picasso.with(holder.image.getContext())
                .load(logos[position])
                .fit()
                .centerCrop()
                .into(holder.image);
        holder.name.setText(mDataset.get(position).getName());
        // The listener must be set before a card is tapped.
        holder.itemView.setOnClickListener((v) -> listener.clickView(mDataset.get(position).getIdCategory()));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    static class VHItem extends RecyclerView.ViewHolder{

        TextView name;
        ImageView image;

        VHItem(View v, int px) {
            super(v);
            name = ButterKnife.findById(v, R.id.category_text);
            image = ButterKnife.findById(v, R.id.category_image);
            // The casts require both views to sit in a RelativeLayout. With px = 1080 the image
            // height becomes 432 (1080 / 2.5), and the name height becomes 120 (1080 / 9 in
            // integer division).
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
            imageParams.height = (int)(px/2.5);
            image.setLayoutParams(imageParams);
            RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) name.getLayoutParams();
            nameParams.height = (px/9);
            name.setLayoutParams(nameParams);
        }

    }
}
