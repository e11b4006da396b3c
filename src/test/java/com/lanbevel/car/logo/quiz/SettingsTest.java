/*
 * Robolectric tests of the settings list: the sound row, the language dialog and how the home
 * follows the new language, and the about screen. setUp builds SettingsActivity and keeps its
 * ListView, and rowValue reads a row's value text after the looper has run. The language test
 * stops a home screen before switching and restarts it afterwards, so the home must pick up the
 * new language on restart.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevel.car.logo.quiz.languages.GermanLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static com.lanbevel.car.logo.quiz.TestSupport.idle;
import static com.lanbevel.car.logo.quiz.TestSupport.nextStarted;
import static com.lanbevel.car.logo.quiz.TestSupport.prefs;
import static com.lanbevel.car.logo.quiz.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings list: sound, language (and the home that follows it) and the about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SettingsActivity settings;
    private ListView rows;

    @Before
    public void setUp() {
        TestSupport.registerSounds();
        // A fresh SettingsActivity is built for each test, so rows hold the values stored when it
        // started.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        rows = (ListView) settings.findViewById(R.id.settings_lv);
    }

    private String rowValue(int position) {
        // Draining the looper first lets a notifyDataSetChanged redraw the rows before they are
        // read.
        idle(0);
        // Child index equals position only while all rows fit without scrolling, as the three rows
        // do here.
        return ((TextView) rows.getChildAt(position).findViewById(R.id.setting_value_tv)).getText().toString();
    }

    @Test
    public void soundRowFlipsTheSavedSettingAndShowsIt() {
        // On is the value for a fresh install.
        assertEquals("On", rowValue(0));
        shadowOf(rows).performItemClick(0);
        // Each default is the opposite of the expected value, so a missing key would fail the
        // check.
        assertFalse(prefs("sound").getBoolean("sound", true));
        assertEquals("Off", rowValue(0));
        shadowOf(rows).performItemClick(0);
        assertTrue(prefs("sound").getBoolean("sound", false));
        assertEquals("On", rowValue(0));
    }

    @Test
    public void choosingGermanSavesAndHighlightsItAndTheHomeComesBackInGerman() {
        // A German level is stored first so the home can be seen to switch to it.
        prefs("currLevelgerman").edit().putInt("currLevelgerman", 7).commit();
        ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class).setup();
        // The home is stopped, not destroyed, so the later restart shows whether it rereads the
        // language.
        home.pause().stop();

        assertEquals("english", rowValue(1));
        shadowOf(rows).performItemClick(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView locales = (ListView) dialog.findViewById(R.id.locale_lv);
        LocaleAdapter adapter = (LocaleAdapter) locales.getAdapter();
        // English, entry 0, is highlighted as the current language.
        assertTrue(adapter.getItem(0).isSelected());
        // Entry 2 is German, matching the saved "german".
        shadowOf(locales).performItemClick(2);
        assertEquals("german", prefs("language").getString("language", null));
        assertTrue(adapter.getItem(2).isSelected());
        assertFalse(adapter.getItem(0).isSelected());
        assertFalse(dialog.isShowing());
        assertEquals("german", rowValue(1));

        // Restart, start and resume run the path a user takes back to the home; idle(10) runs its
        // posted work.
        home.restart().start().resume();
        idle(10);
        IndexActivity german = home.get();
        assertEquals("7", text(german, R.id.level));
        // "Spielen" on the play button shows the German strings are in use.
        assertEquals("Spielen", text(german, R.id.play));
        // The German picture row for level 7 is its 1-based picture number minus one.
        int row = new LevelManager(german).getPic(7) - 1;
        assertEquals(new GermanLevel().images[row][0],
                shadowOf(((ImageView) german.findViewById(R.id.pic1)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutRowOpensTheCreditsWhoseBackControlClosesThem() {
        // Row 2 is the about row.
        shadowOf(rows).performItemClick(2);
        assertEquals(AboutActivity.class.getName(), nextStarted(settings));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(text(about, R.id.about).contains("pixabay.com"));
        ArrayList<View> back = new ArrayList<View>();
        // The back control is found by its text, since it has no id used here.
        about.getWindow().getDecorView().findViewsWithText(back, about.getString(R.string.back), View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(about.isFinishing());
    }
}
