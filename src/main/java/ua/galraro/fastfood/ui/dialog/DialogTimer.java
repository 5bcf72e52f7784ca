/*
 * Countdown dialog for a recipe. The constructor loads a duration given in minutes into the hour
 * and minute pickers. The start button toggles a CountDownTimer that rewrites all three pickers
 * each second. When the timer runs out, a notification is posted that opens MainActivity with the
 * recipe id. The stop flag is true while idle and decides whether the button starts or cancels.
 */
package ua.galraro.fastfood.ui.dialog;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Random;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.ui.MainActivity;

public class DialogTimer extends Dialog {

    @BindView(R.id.hours)
    NumberPicker pickerHours;
    @BindView(R.id.minute)
    NumberPicker pickerMinute;
    @BindView(R.id.seconds)
    NumberPicker pickerSeconds;
    @BindView(R.id.start)
    Button button;

    private Context mContext;
    private boolean stop = true;
    private CountDownTimer countDownTimer;
    private int idRecipe;

    public DialogTimer(Context context, int id, int time) {
        super(context);
        this.idRecipe = id;
        // time is in minutes, e.g. 125 splits into 2 hours and 5 minutes.
        int min = time % 60;
        int hours = time / 60;
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_timer);
        ButterKnife.bind(this);
        // Colour 0 is fully transparent, so the window draws no background of its own behind the
        // layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        pickerHours.setMaxValue(23);
        pickerHours.setMinValue(0);
        pickerMinute.setMaxValue(59);
        pickerMinute.setMinValue(0);
        pickerSeconds.setMaxValue(59);
        pickerSeconds.setMinValue(0);
        pickerHours.setValue(hours);
        pickerMinute.setValue(min);
        pickerSeconds.setValue(0);
    }

    @OnClick(R.id.start)
    void start() {
        if (stop) {
            startTimer();
            button.setText(getContext().getString(R.string.stop));
        } else {
            button.setText(getContext().getString(R.string.start));
            // Cancelling leaves the pickers at the last ticked values, so the next start reads
            // them and resumes from there.
            countDownTimer.cancel();
        }
        stop = !stop;
    }

    private void startTimer() {
        // Computed in int, then widened; the largest setting, 23:59:59, is 86,399,000 ms, within
        // int range. Example: 1 h 2 min 3 s gives 3,723,000 ms.
        long timerMillis = pickerSeconds.getValue() * 1000 +
                pickerMinute.getValue() * 60000 +
                pickerHours.getValue() * 60000 * 60;

        countDownTimer = new CountDownTimer(timerMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time back into picker fields, e.g. 3,722,400 ms is 3722 s,
                // which is 1 hour, 2 minutes and 2 seconds.
                long seconds = millisUntilFinished / 1000;
                int hours = (int) (seconds / 60) / 60;
                int minute = (int) (seconds / 60) % 60;
                long sec = seconds % 60;

                pickerHours.setValue(hours);
                pickerMinute.setValue(minute);
                pickerSeconds.setValue((int) sec);
            }

            public void onFinish() {
                // Ticks stop once less than one interval remains, so the seconds picker may still
                // show a leftover second; this zeroes it.
                pickerSeconds.setValue(0);
                stop = true;
                button.setText(getContext().getString(R.string.start));
                setNotification(idRecipe);
            }
        };
        countDownTimer.start();
    }


    private void setNotification(int id) {

        Bitmap largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon);
        Notification.Builder builder = new Notification.Builder(mContext)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText(mContext.getString(R.string.notification_text))
                .setSmallIcon(R.drawable.notific_logo)
                .setLargeIcon(largeIcon)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)).setAutoCancel(true);

        // One random value is both the notification id and the PendingIntent request code, so each
        // finished timer posts its own notification with its own intent. FLAG_CANCEL_CURRENT
        // replaces an earlier intent only when the codes match.
        int uniqueTag = new Random().nextInt();
        Intent contentIntent = new Intent(mContext, MainActivity.class);
        // Starting an activity from a notification needs NEW_TASK; CLEAR_TASK also drops any
        // activities already in that task. The "tag" extra carries the recipe id.
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contentIntent.putExtra("NOTIFICATION_ID", uniqueTag);
        contentIntent.putExtra("tag", id);
        PendingIntent dismissIntent = PendingIntent.getActivity(mContext, uniqueTag, contentIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(dismissIntent);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(uniqueTag, builder.getNotification());
    }
}
