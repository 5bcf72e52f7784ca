/*
 * Shows a support conversation, one row per answer entry. Each row has the user's message, the
 * user's name, the reply and its time. The entries arrive as an array through setDataset, and
 * until then the list is empty.
 */
package ua.galraro.fastfood.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.AnswerSupportMessge;

public class MessagerAdapter extends RecyclerView.Adapter<MessagerAdapter.VHItem> {

    private AnswerSupportMessge.Answer.AnswerList[] mDataset = new AnswerSupportMessge.Answer.AnswerList[0];
    /**
     * Display name for the user. When it is empty, the first bind replaces it with the default
     * user string, and that value is kept for every later row.
     */
    private String name;

    public MessagerAdapter(String name) {
        super();
        this.name = name;
    }

    @Override
    public VHItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder(VHItem holder, int position) {
        AnswerSupportMessge.Answer.AnswerList answer = mDataset[position];
        holder.textUser.setText(answer.getRecall());
        if (name.isEmpty())
            name = holder.itemView.getContext().getString(R.string.user);
        holder.nameUser.setText(name);
        holder.textAdmin.setText(answer.getAnswer());
        holder.time.setText(answer.getTime());
    }

    public void setDataset(AnswerSupportMessge.Answer.AnswerList[] nDataset){
        // The array itself is stored, not copied, so later changes to its elements show up on the
        // next redraw.
        mDataset = nDataset;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataset.length;
    }

    static class VHItem extends RecyclerView.ViewHolder{

        TextView textUser;
        TextView nameUser;
        TextView time;
        TextView textAdmin;

        VHItem(View v) {
            super(v);
            nameUser = ButterKnife.findById(v, R.id.message_name_user);
            textUser = ButterKnife.findById(v, R.id.message_text_user);
            time = ButterKnife.findById(v, R.id.message_time);
            textAdmin = ButterKnife.findById(v, R.id.message_text_admin);
        }

    }

}
