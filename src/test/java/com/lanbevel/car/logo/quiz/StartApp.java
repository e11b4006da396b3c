package com.lanbevel.car.logo.quiz;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start command: Robolectric, the app's host here, launches the activity that the
 * manifest names as launcher, under the manifest's application, and this prints the home screen.
 * Not part of the test suite (its name matches none of surefire's patterns).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's part: media info for res/raw, so that MediaPlayer.create can play the app's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("application: " + app.getClass().getName());
        System.out.println("started:     " + home.getClass().getName() + ", "
                + ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(home)
                + (home.getWindow().getDecorView().isShown() ? ", visible" : ", not visible"));
        System.out.println("level:       " + ((TextView) home.findViewById(R.id.level)).getText());
        System.out.println("coins:       " + ((TextView) home.findViewById(R.id.tv_count_coins)).getText());
        System.out.println("play button: " + ((TextView) home.findViewById(R.id.play)).getText());
    }
}
