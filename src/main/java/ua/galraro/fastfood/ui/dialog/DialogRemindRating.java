/*
 * Asks whether to rate now, later or never, and stores the answer through setRememberReting. Rate
 * now stores 0 and opens DialogRating, later stores a day number three days ahead, and never also
 * stores 0.
 */
package ua.galraro.fastfood.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.untils.PreferenceUtils;

public class DialogRemindRating extends Dialog {

    private PreferenceUtils preferences;
    private Context context;

    public DialogRemindRating(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_remind);
        ButterKnife.bind(this);
        // Preferences are built here from the passed context instead of being injected, and that
        // context is kept for creating DialogRating.
        preferences = new PreferenceUtils(context);
        this.context = context;
    }

    @OnClick({R.id.chose1,R.id.chose2,R.id.chose3})
    void click(View view){
        switch (view.getId()){
            case R.id.chose1:
                DialogRating dialogRating = new DialogRating(context);
                preferences.setRememberReting(0);
                dismiss();
                dialogRating.show();
                break;
            case R.id.chose2:
                Calendar cal = Calendar.getInstance();
                // Whole days since the epoch in UTC, e.g. 1,000,000,000,000 ms divided by
                // 86,400,000 gives 11574, so 11577 is stored.
                int day = (int) (cal.getTimeInMillis() / DateUtils.DAY_IN_MILLIS);
                preferences.setRememberReting(day + 3);
                dismiss();
                break;
            case R.id.chose3:
                preferences.setRememberReting(0);
                dismiss();
                break;
        }
    }
}
