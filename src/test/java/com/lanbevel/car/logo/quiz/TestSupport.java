/*
 * Shared helpers for the Robolectric tests: a media info provider that records each sound source
 * played, main looper time control, and short reads of view text, SharedPreferences and the next
 * started activity. registerSounds should run in each setUp, since it also clears the shared
 * record.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the host's media info for res/raw (recording what was played), the
 * main looper's clock, and short reads of texts, preferences and started activities.
 */
final class TestSupport {

    /**
     * Static and shared by all tests; registerSounds clears it.
     */
    static final List<DataSource> played = new ArrayList<DataSource>();

    static void registerSounds() {
        played.clear();
        // Called for each data source a MediaPlayer is given; the source is recorded and reported
        // as 100 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    static boolean playedSound(int rawId) {
        // Matches only sounds whose source was set as this android.resource URI built from the
        // package name and raw id.
        return played.contains(DataSource.toDataSource("android.resource://com.lanbevel.car.logo.quiz/" + rawId));
    }

    static void idle(long millis) {
        // idleFor advances the main looper's clock by the given time and runs the tasks that fall
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call consumes one recorded start; null when none is left.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
