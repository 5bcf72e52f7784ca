/*
 * Shows a title-less dialog whose RecyclerView lists the given support answers vertically, with
 * the message string passed to MessagerAdapter alongside the answer array.
 */
package ua.galraro.fastfood.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.model.AnswerSupportMessge;
import ua.galraro.fastfood.ui.adapters.MessagerAdapter;

public class DialogMessager extends Dialog {
    @BindView(R.id.list)
    RecyclerView recyclerView;

    public DialogMessager(Context context, AnswerSupportMessge.Answer.AnswerList[] answerLists, String message) {
        super(context);
        // The no-title feature must be requested before setContentView adds content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_maseger);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MessagerAdapter adapter = new MessagerAdapter(message);
        adapter.setDataset(answerLists);
        recyclerView.setAdapter(adapter);


    }
}
