/*
 * Shows a recipe's cooking steps in order, each with a numbered heading, its text, an optional
 * remote image and, for timed steps, a clock icon that opens a DialogTimer. setDataset replaces
 * the whole list. onBindViewHolder resets the visibility of each optional view because row views
 * are reused.
 */
package ua.galraro.fastfood.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.db.Steps;
import ua.galraro.fastfood.ui.dialog.DialogTimer;
import ua.galraro.fastfood.untils.PreferenceUtils;

public class StepAdapter extends RecyclerView.Adapter<StepAdapter.VHItem> {

    private Context mContext;
    private List<Steps> mDataset;

    public StepAdapter(Context context) {
        this.mContext = context;
        mDataset = new ArrayList<>();
    }

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_steps, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(VHItem holder, int position) {
        final Steps step = mDataset.get(position);
        // Positions start at 0, so the first step is labelled 1 through the step_count format
        // string.
        final int stepCount = position + 1;
        final Context context = holder.image.getContext();
        holder.step.setText(String.format(context.getString(R.string.step_count), stepCount));
        holder.text.setText(step.getName());

        // An empty image name hides the image; otherwise the URL joins the stored work link, the
        // image_url resource and the step's image name.
        if (!step.getImage().isEmpty()) {
            holder.image.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(new PreferenceUtils(mContext).getWorkLink()
                            + mContext.getString(R.string.image_url)
                            + step.getImage())
                    .error(R.drawable.nointernet)
                    .fit().centerCrop()
                    .into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        // A time of 0 marks an untimed step and hides the clock icon.
        if (step.getTime() == 0) {
            holder.time.setVisibility(View.GONE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            // Each bind builds a new timer dialog from the step's recipe id and time, and the
            // click listener shows that instance.
            final DialogTimer dialogTimer = new DialogTimer(mContext, step.getIdRecipe(), step.getTime());
            holder.time.setOnClickListener(view -> {
                dialogTimer.show();
            });
        }
    }

    public void setDataset(List<Steps> nDataset) {
        // Clears the list before adding, so the adapter holds exactly the new steps.
        mDataset.clear();
        mDataset.addAll(nDataset);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    static class VHItem extends RecyclerView.ViewHolder {
        TextView text;
        TextView step;
        ImageView image;
        ImageView time;

        VHItem(View v) {
            super(v);
            text = ButterKnife.findById(v, R.id.step_text);
            step = ButterKnife.findById(v, R.id.count_step_text);
            image = ButterKnife.findById(v, R.id.step_image);
            time = ButterKnife.findById(v, R.id.step_time);
        }
    }
}
