/*
 * Robolectric tests that start the launcher's home screen, its daily reminder alarm and the coins
 * screen, then check views, alarms, notifications and the activities they start. Each test reads
 * the application from RuntimeEnvironment after registering the sound media info, and uses
 * TestSupport for looper time, view text and the next started activity. Started activities are
 * only recorded, so a test that follows one builds it itself.
 */
package com.lanbevel.car.logo.quiz;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import static com.lanbevel.car.logo.quiz.TestSupport.idle;
import static com.lanbevel.car.logo.quiz.TestSupport.nextStarted;
import static com.lanbevel.car.logo.quiz.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as the launcher starts it, its daily reminder, and the coins screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private Application app;

    @Before
    public void setUp() {
        // Without media info for res/raw the app's MediaPlayer sounds could not be created in the
        // test host.
        TestSupport.registerSounds();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void launcherOpensTheHomeWithLevelOneAndFiftyCoinsAndItsButtonsOpenQuizAndSettings() {
        assertTrue(app instanceof AppController);
        // The manifest's launcher entry is resolved as the system would, so this checks the
        // manifest, not just the class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(IndexActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, after which the home shows level 1 and 50 coins
        // on a fresh install.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class, launch).setup().get();
        assertEquals("1", text(home, R.id.level));
        assertEquals("50", text(home, R.id.tv_count_coins));
        // getCreatedFromResId names the resource the drawable was loaded from; level 1 shows a_1
        // in the first picture.
        assertEquals(R.mipmap.a_1, shadowOf(((ImageView) home.findViewById(R.id.pic1)).getDrawable()).getCreatedFromResId());

        home.findViewById(R.id.play).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(home));
        // The home's button with id sound opens the settings list, not a sound toggle.
        home.findViewById(R.id.sound).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void homeSetsADailyReminderAtOneMinutePastSixWhoseNotificationOpensTheHome() throws Exception {
        // now is taken before the activity schedules its alarm, so it bounds the trigger time from
        // below.
        long now = System.currentTimeMillis();
        Robolectric.buildActivity(IndexActivity.class).setup();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // peekNextScheduledAlarm reads the earliest alarm without removing it.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // WINDOW_HEURISTIC marks an inexact alarm whose delivery window the system picks.
        assertEquals(ShadowAlarmManager.WINDOW_HEURISTIC, alarm.getWindowLengthMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // 18:01 in the default time zone.
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(1, at.get(Calendar.MINUTE));
        // Accepts an 18:01 from the current minute up to one day ahead; at 18:01:30, a trigger at
        // 18:01:00 today is 30 s before now and still passes.
        assertTrue(alarm.getTriggerAtMs() > now - 60000 && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);

        // Sending the alarm's PendingIntent queues its broadcast; idle(0) runs the receiver on the
        // main looper before the notification is read.
        alarm.operation.send();
        idle(0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is looked up under id 88; a notification posted under any other id would
        // not be found here.
        Notification notification = shadowOf(manager).getNotification(88);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("It's quite a while since you have played!", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent's saved intent shows which screen a tap on the notification opens.
        assertEquals(IndexActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void coinsScreenPostsItsNotificationCountsUpAndItsScoreOpensTheOverlayOverABlur() {
        long now = System.currentTimeMillis();
        GameActivity game = Robolectric.buildActivity(GameActivity.class, new Intent(app, GameActivity.class)).setup().get();
        // Its alarm reopens the coins screen in three minutes, not at once.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        // The trigger must be at least three minutes after the activity was started.
        assertTrue(alarm.getTriggerAtMs() >= now + 3 * 60 * 1000);
        // Advancing the main looper by 5 s runs the coins screen's delayed work before the
        // notification with id 0, the count text and the coin total are checked.
        idle(5000);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Title", shadowOf(manager).getNotification(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("25", text(game, R.id.txt));
        assertEquals("1000", text(game, R.id.tv_count_coins));

        // Tapping the score only records a start of BlurredActivity, so the overlay is built
        // separately to check its background.
        game.findViewById(R.id.txt).performClick();
        assertEquals(BlurredActivity.class.getName(), nextStarted(game));
        BlurredActivity overlay = Robolectric.buildActivity(BlurredActivity.class).setup().get();
        // A BitmapDrawable as the window background is the blurred picture the overlay shows.
        assertTrue(overlay.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
    }
}
