/*
 * Fills a grid of project cards from Developers records, each showing a name, a Picasso-loaded
 * image, and top and bottom bands tinted with the record's color. Tapping a card opens its app
 * link through an ACTION_VIEW intent. The px value passed to the constructor sizes every card and
 * its text, and addDataset appends records rather than replacing them.
 */
package ua.galraro.fastfood.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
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
import ua.galraro.fastfood.model.db.Developers;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.VHItem> {

    private List<Developers> mDataset = new ArrayList<>();
    private int px;

    public ProjectAdapter(int px) {
        this.px = px;
    }

    public void addDataset(List<Developers> mDataset) {
        this.mDataset.addAll(mDataset);
        notifyDataSetChanged();
    }

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project, parent, false);
        return new VHItem(v, px);
    }

    @Override
    public void onBindViewHolder(VHItem holder, int position) {
        final Developers developers = mDataset.get(position);
        holder.name.setText(developers.getName());
        Picasso.with(holder.image.getContext())
                .load(developers.getAppImages())
                .error(R.drawable.nointernet)
                .into(holder.image);
        // Color.parseColor throws IllegalArgumentException when the stored color string is not in
        // a format it recognises, such as #RRGGBB.
        holder.top.setBackgroundColor(Color.parseColor(developers.getColor()));
        holder.bottom.setBackgroundColor(Color.parseColor(developers.getColor()));
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(developers.getAppLink()));
            holder.image.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    static class VHItem extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;
        RelativeLayout top;
        RelativeLayout bottom;

        VHItem(View v, int px) {
            super(v);
            name = ButterKnife.findById(v, R.id.project_text);
            image = ButterKnife.findById(v, R.id.project_image);
            top = ButterKnife.findById(v, R.id.project_top);
            bottom = ButterKnife.findById(v, R.id.project_bottom);
            // The cast needs the RecyclerView to use a GridLayoutManager, because that manager
            // supplies the layout params the inflated view receives.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) v.getLayoutParams();
            // Each card is a quarter of px tall, so a px of 1080 gives cards 270 pixels tall.
            params.height = px / 4;
            v.setLayoutParams(params);
            // Text height is px/40 pixels, truncated by integer division. setTextSize takes sp, so
            // the value is converted: 1080 gives 27 px, which is 9 sp at a scaled density of 3.
            name.setTextSize(pixelsToSp(v.getContext(), px / 40));
        }
    }
    private static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px/scaledDensity;
    }
}
