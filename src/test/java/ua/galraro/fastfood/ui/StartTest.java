/*
 * Robolectric tests of what happens around launch. They cover the Miniature splash's three-second
 * jump to MainActivity, the intro on a first start, the Ukrainian intro, the shared data manager,
 * the rating reminder and its dialogs, the alarm behind the come-back notification, and the ad
 * banner. The preferences and the application come from the TestApp base. Reminder days are
 * compared with today(), a count of whole days since the epoch.
 */
package ua.galraro.fastfood.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.galraro.fastfood.TestApp.idle;
import static ua.galraro.fastfood.TestApp.menu;

import android.app.AlarmManager;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;

import ua.galraro.fastfood.R;
import ua.galraro.fastfood.TestApp;
import ua.galraro.fastfood.intro.CustomIntro;
import ua.galraro.fastfood.ui.dialog.DialogRating;
import ua.galraro.fastfood.ui.dialog.DialogRemindRating;
import ua.galraro.fastfood.ui.fragment.FavoriteFragment;

/**
 * Starting the app as Android does: splash, main screen, intro, rating reminder, come-back
 * reminder, injection and banners.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends TestApp {



    /**
     * Builds a MainActivity with no extras and runs it through setup; tests call it again to stand
     * for a later launch.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }


    /**
     * Gives whole days since the epoch: the milliseconds divided by 86,400,000 and truncated, so
     * one and a half days of milliseconds gives 1. The stored reminder days use this unit, which
     * is why today() + 3 means three days later.
     */
    private static int today() {
        return (int) (Calendar.getInstance().getTimeInMillis() / (1000 * 60 * 60 * 24));
    }

    @Test
    public void launcherOpensTheMainScreenAfterThreeSecondsAndTheIntroOnlyOnTheFirstStart() {
        Miniature splash = Robolectric.buildActivity(Miniature.class).setup().get();
        idle(2900);
        // At 2.9 seconds the splash has started nothing; the next 0.1 second reaches 3 seconds and
        // triggers the jump.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity first = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Started from the splash's intent on a first start, MainActivity launches the intro and
        // still shows the six category tiles. A second start launches nothing, so the intro comes
        // only once.
        assertEquals(CustomIntro.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, ((RecyclerView) ((ViewGroup) first.findViewById(R.id.content_main)).getChildAt(0)).getAdapter().getItemCount());
        assertNull(shadowOf(start()).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashBeforeThreeSecondsCancelsTheJump() {
        ActivityController<Miniature> splash = Robolectric.buildActivity(Miniature.class).setup();
        idle(2000);
        // The splash is paused and stopped at 2 seconds, and 2 more seconds then pass, going
        // beyond the 3-second mark with no activity started.
        splash.pause().stop();
        idle(2000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "uk")
    public void introSlidesFollowTheLanguage() {
        CustomIntro intro = Robolectric.buildActivity(CustomIntro.class).setup().get();
        // Under the uk qualifier the intro keeps its three slides, and their texts come from the
        // Ukrainian resources.
        assertEquals(3, intro.getSlides().size());
        assertEquals("Рецепти за категоріями", ((TextView) intro.getSlides().get(0).getView()).getText().toString());
    }

    @Test
    public void everyScreenGetsTheOneDataManager() throws Exception {
        MainActivity first = start();
        MainActivity second = start();
        // Two activities share the same dataManager instance. The favourites fragment holds that
        // instance too, read from its private field by reflection.
        assertSame(first.dataManager, second.dataManager);
        menu(first, R.id.favorites);
        Fragment favorites = first.getFragmentManager().findFragmentById(R.id.content_main);
        assertTrue(favorites instanceof FavoriteFragment);
        Field dataManager = FavoriteFragment.class.getDeclaredField("dataManager");
        dataManager.setAccessible(true);
        assertSame(first.dataManager, dataManager.get(favorites));
    }

    @Test
    public void ratingReminderComesOnItsDayAndLeadsToTheMarketOrToMail() {
        start();
        // The first start sets the reminder day to three days ahead and shows no dialog.
        assertEquals(today() + 3, preferences.getRememberReting());
        assertNull(ShadowDialog.getLatestDialog());

        preferences.setRememberReting(today());
        // On the stored day the reminder dialog appears; chose2 dismisses it and moves the day
        // three days on again.
        start();
        DialogRemindRating remind = (DialogRemindRating) ShadowDialog.getLatestDialog();
        remind.findViewById(R.id.chose2).performClick();
        assertFalse(remind.isShowing());
        assertEquals(today() + 3, preferences.getRememberReting());

        preferences.setRememberReting(today() - 1);
        // A day already past also brings the reminder; chose1 sets the day to 0 and opens the
        // rating dialog.
        MainActivity main = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.chose1).performClick();
        idle(10);
        assertEquals(0, preferences.getRememberReting());
        DialogRating rating = (DialogRating) ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5);
        // Five stars followed by yes open the store page named by the my_app string with
        // ACTION_VIEW.
        rating.findViewById(R.id.dialog_rating_yes).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse(main.getString(R.string.my_app)), market.getData());

        // Clearing the recorded starts means the null check below sees only what the low rating
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        DialogRating low = new DialogRating(main);
        low.show();
        ((RatingBar) low.findViewById(R.id.ratingBar)).setRating(2);
        // With two stars, the first yes only swaps in the rating_bad text and hides the bar. The
        // second yes opens a chooser for an email-type intent.
        low.findViewById(R.id.dialog_rating_yes).performClick();
        assertEquals(main.getString(R.string.rating_bad), ((TextView) low.findViewById(R.id.dialog_rating_text)).getText().toString());
        assertEquals(View.GONE, low.findViewById(R.id.ratingBar).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
        low.findViewById(R.id.dialog_rating_yes).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals("message/rfc822", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void comeBackReminderWaitsTheStoredDaysAndPostsItsNotification() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        long before = System.currentTimeMillis();
        // After two starts there is only one scheduled alarm, so a new start replaces the pending
        // one. The alarm is due at least 3 × 86,400,000 ms after the test began and targets
        // Receiver.
        start();
        start();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= before + 3 * AlarmManager.INTERVAL_DAY);
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(Receiver.class.getName(), broadcast.getComponent().getClassName());

        // Running Receiver directly posts notification 1992 with the opos_text text and sets the
        // stored wait to 7 days, which the next start uses for its alarm.
        new Receiver().onReceive(app, broadcast);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(app.getString(R.string.opos_text),
                shadowOf(notifications).getNotification(1992).extras.getString("android.text"));
        assertEquals(7, preferences.getRemember());
        start();
        assertTrue(alarms.getNextScheduledAlarm().getTriggerAtMs() >= before + 7 * AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void bannersShowOnlyWhereAdsAreEnabledAndStayEmpty() {
        MainActivity main = start();
        menu(main, R.id.favorites);
        // With ads enabled, the banner is visible on the favourites screen but holds no child
        // views, even after 4 seconds.
        idle(4000);
        View banner = main.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(0, ((ViewGroup) banner).getChildCount());

        // With ads turned off, the banner is gone.
        preferences.setAdvVisable(false);
        MainActivity noAds = start();
        menu(noAds, R.id.favorites);
        assertEquals(View.GONE, noAds.findViewById(R.id.adView).getVisibility());
    }
}
