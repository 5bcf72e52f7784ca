/*
 * On any received broadcast, posts a notification that shows the app name and a text resource and
 * opens MainActivity when tapped. It then calls setRemember(7) on the stored preferences.
 */
package ua.galraro.fastfood.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.untils.PreferenceUtils;

public class Receiver extends BroadcastReceiver{

    /**
     * Serves as both the PendingIntent request code and the notification id, so each new broadcast
     * replaces the earlier notification instead of adding a second one.
     */
    final int reqCode = 1992;

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }

    public void showNotification(Context context){
        PreferenceUtils preferenceUtils = new PreferenceUtils(context);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pi = PendingIntent.getActivity(context, reqCode, intent, 0);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.notific_logo)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(context.getString(R.string.opos_text));
        mBuilder.setContentIntent(pi);
        // The notification plays the default sound, and auto-cancel removes it once the user taps
        // it.
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mBuilder.setAutoCancel(true);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(reqCode, mBuilder.build());
        preferenceUtils.setRemember(7);
    }

}
