/*
 * Robolectric tests that drive the quiz screen through its tiles and answer slots and then check
 * slots, tiles, saved preferences, sounds, toasts and started activities. startQuiz builds
 * MainActivity, drains the main looper and gives it window focus; the helpers then find tiles by
 * view ids 0 to 17 and slots from 18 on, and type answers by tapping the first tile that carries
 * each letter. Level, coin and language state lives in SharedPreferences files read and written
 * through TestSupport.prefs, so a test sets them before starting the quiz. Answers come from
 * LevelManager, so no test hardcodes level one's word.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevel.car.logo.quiz.languages.EnglishLevel;
import com.lanbevel.car.logo.quiz.languages.GermanLevel;
import com.lanbevel.car.logo.quiz.languages.SpanishLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.lanbevel.car.logo.quiz.TestSupport.idle;
import static com.lanbevel.car.logo.quiz.TestSupport.nextStarted;
import static com.lanbevel.car.logo.quiz.TestSupport.playedSound;
import static com.lanbevel.car.logo.quiz.TestSupport.prefs;
import static com.lanbevel.car.logo.quiz.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quiz screen: solving, failing, the two hints, share, the kept board, the other languages,
 * the level-complete overlay, sounds and the end of the game.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private Context context;

    @Before
    public void setUp() {
        // Clears the record of played sounds so each test only sees its own.
        TestSupport.registerSounds();
        context = RuntimeEnvironment.getApplication();
    }

    private MainActivity startQuiz() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs tasks the quiz posted while starting, before focus is given.
        idle(0);
        // setup() does not call onWindowFocusChanged, so it is delivered here explicitly before
        // any tap.
        controller.windowFocusChanged(true);
        return controller.get();
    }

    /** Tiles have view ids 0..17 and answer slots 18 on. */
    private TextView tile(MainActivity quiz, int index) {
        return (TextView) quiz.findViewById(index);
    }

    private TextView slot(MainActivity quiz, int index) {
        // Slot i has id 18 + i; the sixth slot, index 5, is id 23.
        return (TextView) quiz.findViewById(18 + index);
    }

    /**
     * Emptied tiles add nothing, so the result drops below 18 characters once letters are used or
     * removed.
     */
    private String tiles(MainActivity quiz) {
        String letters = "";
        for (int i = 0; i < 18; i++) {
            letters += tile(quiz, i).getText();
        }
        return letters;
    }

    private int slotCount(MainActivity quiz) {
        // One child per answer character, spaces included, so this equals the answer's length.
        return ((ViewGroup) quiz.findViewById(R.id.fl_player_answer_letters)).getChildCount();
    }

    private String slots(MainActivity quiz) {
        String letters = "";
        for (int i = 0; i < slotCount(quiz); i++) {
            letters += slot(quiz, i).getText();
        }
        return letters;
    }

    /** Taps, for each letter, the first tile that shows it. */
    private void tap(MainActivity quiz, String letters) {
        // Spaces are dropped because space slots are fixed and have no tile; a letter with no tile
        // showing it is skipped without a tap.
        for (char letter : letters.replace(" ", "").toCharArray()) {
            for (int i = 0; i < 18; i++) {
                // break stops at the first matching tile, so a letter used twice needs two tiles
                // with that letter.
                if (tile(quiz, i).getText().toString().equals(letter + "")) {
                    tile(quiz, i).performClick();
                    break;
                }
            }
        }
    }

    private String answer(int level) {
        // Levels are numbered from 1 here, as the other tests and the stored currLevel use them.
        return new LevelManager(context).getQ(level);
    }

    private void setCoins(int coins) {
        // commit writes at once, so a quiz started next reads the new total.
        prefs("coins").edit().putInt("coins", coins).commit();
    }

    private Dialog openJoker(MainActivity quiz, int joker) {
        quiz.findViewById(joker).performClick();
        // The latest dialog is the joker's confirmation, whose buttons the tests press.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rightAnswerOpensTheOverlayAndTwoSecondsLaterTheNextLevel() {
        MainActivity quiz = startQuiz();
        String answer = answer(1);
        // Filling the last slot triggers the check, with no separate submit step.
        tap(quiz, answer);
        assertTrue(playedSound(R.raw.victory));
        assertEquals(BlurredActivity.class.getName(), nextStarted(quiz));
        BlurredActivity overlay = Robolectric.buildActivity(BlurredActivity.class).setup().get();
        assertEquals(answer, text(overlay, R.id.anstxt));
        assertTrue(overlay.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);

        // After 2 s the next level is saved and shown; coins go from 50 to 60, ten per solved
        // level.
        idle(2000);
        assertEquals(2, prefs("currLevel").getInt("currLevel", 0));
        assertEquals(60, prefs("coins").getInt("coins", 0));
        assertEquals("2", text(quiz, R.id.level));
        assertEquals("60", text(quiz, R.id.tv_count_coins));
        assertEquals(answer(2).length(), slotCount(quiz));
        // The new level's slots start empty.
        assertEquals("", slots(quiz));
        // The ad stand-in never loads, so nothing is shown over the new level.
        assertNull(nextStarted(quiz));
    }

    @Test
    public void fullWrongAnswerShakesTheSlotsAndStoresNothing() {
        MainActivity quiz = startQuiz();
        // Reversing keeps the same letters, so every tap finds a tile, but fills the slots in
        // another order.
        String wrong = new StringBuilder(answer(1)).reverse().toString();
        tap(quiz, wrong);
        assertEquals(wrong, slots(quiz));
        assertTrue(playedSound(R.raw.levelfail));
        // A non-null animation on the first slot means the shake was started.
        assertNotNull(slot(quiz, 0).getAnimation());
        idle(2000);
        assertNull(nextStarted(quiz));
        // No currLevel key is written, so the saved level stays unset.
        assertFalse(prefs("currLevel").contains("currLevel"));
        assertEquals(50, prefs("coins").getInt("coins", 50));
    }

    @Test
    public void answerWithASpaceHasItsSpaceSlotFixedAndCanBeSolved() {
        // indexOf is 0-based and levels are 1-based, hence + 1.
        int level = new LevelManager(context).lvls.indexOf("ASTON MARTIN") + 1;
        prefs("currLevel").edit().putInt("currLevel", level).commit();
        MainActivity quiz = startQuiz();
        // "ASTON" takes indexes 0 to 4, so index 5 holds the space, which is filled in advance and
        // cannot be tapped.
        assertEquals(" ", slot(quiz, 5).getText().toString());
        assertFalse(slot(quiz, 5).isClickable());
        // A second quiz started for the same level shows the same 18 tiles.
        assertEquals(tiles(quiz), tiles(startQuiz()));
        tap(quiz, "ASTON MARTIN");
        assertEquals("ASTON MARTIN", slots(quiz));
        assertEquals(BlurredActivity.class.getName(), nextStarted(quiz));
    }

    @Test
    public void revealGivesTheFirstFreeSlotItsLetterForTwentyCoins() {
        MainActivity quiz = startQuiz();
        Dialog dialog = openJoker(quiz, R.id.fl_joker_add_letter);
        // The dialog shows the cost, 20 coins.
        assertEquals("20", ((TextView) dialog.findViewById(R.id.tv_count_coins_dialog)).getText().toString());
        dialog.findViewById(R.id.bt_positive_dialog).performClick();
        // The first slot gets the answer's first letter and is locked; 50 - 20 leaves 30 coins,
        // saved and shown.
        assertEquals(answer(1).substring(0, 1), slot(quiz, 0).getText().toString());
        assertFalse(slot(quiz, 0).isClickable());
        assertEquals(30, prefs("coins").getInt("coins", 0));
        assertEquals("30", text(quiz, R.id.tv_count_coins));
    }

    @Test
    public void revealRefusesWithTooFewCoinsOrNoFreeSlot() {
        // 10 coins is less than the 20 a revealed letter costs.
        setCoins(10);
        MainActivity quiz = startQuiz();
        openJoker(quiz, R.id.fl_joker_add_letter).findViewById(R.id.bt_positive_dialog).performClick();
        assertEquals("Watch Video to earn coins!", ShadowToast.getTextOfLatestToast());
        assertEquals("", slots(quiz));
        assertEquals(10, prefs("coins").getInt("coins", 0));

        // The reversed answer fills every slot, so no free slot is left to reveal.
        tap(quiz, new StringBuilder(answer(1)).reverse().toString());
        quiz.findViewById(R.id.fl_joker_add_letter).performClick();
        assertEquals("Please delete a letter or two", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeLettersNeedsAHundredCoinsAndBlanksEveryTileTheAnswerDoesNotNeed() {
        // The default 50 coins is less than the 100 this joker costs.
        MainActivity poor = startQuiz();
        openJoker(poor, R.id.fl_joker_remove_letter).findViewById(R.id.bt_positive_dialog).performClick();
        assertEquals("Watch video to earn coins", ShadowToast.getTextOfLatestToast());
        // Refused, so all 18 tiles still carry a letter.
        assertEquals(18, tiles(poor).length());

        setCoins(150);
        MainActivity quiz = startQuiz();
        String answer = answer(1);
        // A letter is placed first to show the removal also empties the slots.
        tap(quiz, answer.substring(0, 1));
        openJoker(quiz, R.id.fl_joker_remove_letter).findViewById(R.id.bt_positive_dialog).performClick();
        assertEquals("", slots(quiz));
        char[] left = tiles(quiz).toCharArray();
        char[] needed = answer.toCharArray();
        java.util.Arrays.sort(left);
        java.util.Arrays.sort(needed);
        // Sorted, the letters left on tiles equal the answer's letters, so each unneeded tile is
        // blank and each needed one kept.
        assertEquals(new String(needed), new String(left));
        // 150 - 100 leaves 50.
        assertEquals(50, prefs("coins").getInt("coins", 0));
    }

    @Test
    public void slotTapAndBackspaceSendTheLetterBackToItsTile() {
        MainActivity quiz = startQuiz();
        String first = tile(quiz, 0).getText().toString();
        String second = tile(quiz, 1).getText().toString();
        tile(quiz, 0).performClick();
        tile(quiz, 1).performClick();
        // Slots fill left to right in tap order.
        assertEquals(first + second, slots(quiz));
        assertEquals("", tile(quiz, 0).getText().toString());

        slot(quiz, 0).performClick();
        // The letter goes back to the tile it came from; slots() skips the emptied slot.
        assertEquals(first, tile(quiz, 0).getText().toString());
        assertEquals(second, slots(quiz));

        // The backspace control is child 18 of the tile row, after the 18 tiles, and its first
        // child takes the click.
        ViewGroup backspace = (ViewGroup) ((ViewGroup) quiz.findViewById(R.id.fl_random_letters)).getChildAt(18);
        backspace.getChildAt(0).performClick();
        // Backspace removes the last placed letter and returns it to tile 1.
        assertEquals(second, tile(quiz, 1).getText().toString());
        assertEquals("", slots(quiz));
    }

    @Test
    public void shareOffersAPngOfThePuzzleThroughAChooser() {
        MainActivity quiz = startQuiz();
        quiz.findViewById(R.id.share).performClick();
        // The share button starts a chooser that wraps the ACTION_SEND intent.
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // A content URI that the receiving app is allowed to read, not a path into the cache.
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", png.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying through the content resolver shows that the URI's provider answers and reports
        // a file size above 0.
        Cursor file = context.getContentResolver().query(png, null, null, null, null);
        assertTrue(file.moveToFirst());
        assertTrue(file.getLong(file.getColumnIndex(OpenableColumns.SIZE)) > 0);
        file.close();
    }

    @Test
    public void playingAgainShowsTheSameTilesForTheSameLevel() {
        // Two separate starts of the same level must give the same 18 letters.
        String before = tiles(startQuiz());
        assertEquals(18, before.length());
        assertEquals(before, tiles(startQuiz()));
    }

    @Test
    public void germanAndSpanishLevelsPastTheThirtySeventhQuestionPlay() {
        String[] languages = {"german", "spanish"};
        int[][][] images = {new GermanLevel().images, new SpanishLevel().images};
        for (int l = 0; l < languages.length; l++) {
            prefs("language").edit().putString("language", languages[l]).commit();
            LevelManager levels = new LevelManager(context);
            int level = 1;
            // Finds the first level whose picture number is above 37; pictures are 1-based, hence
            // - 1 when indexing images.
            while (levels.getPic(level) <= 37) {
                level++;
            }
            // The level key is "currLevel" followed by the language name, while English uses plain
            // "currLevel".
            prefs("currLevel" + languages[l]).edit().putInt("currLevel" + languages[l], level).commit();

            MainActivity quiz = startQuiz();
            assertEquals(images[l][levels.getPic(level) - 1][0],
                    shadowOf(((ImageView) quiz.findViewById(R.id.pic1)).getDrawable()).getCreatedFromResId());
            tap(quiz, levels.getQ(level));
            assertEquals(levels.getQ(level), slots(quiz));
            assertEquals(BlurredActivity.class.getName(), nextStarted(quiz));
        }
    }

    @Test
    public void spanishExerciseTakesItsRightSpelling() {
        prefs("language").edit().putString("language", "spanish").commit();
        // The list index is looked up in the Spanish levels, since the language was just switched.
        int level = new LevelManager(context).lvls.indexOf("EJERCICIO") + 1;
        prefs("currLevelspanish").edit().putInt("currLevelspanish", level).commit();
        MainActivity quiz = startQuiz();
        tap(quiz, "EJERCICIO");
        assertEquals("EJERCICIO", slots(quiz));
        assertEquals(BlurredActivity.class.getName(), nextStarted(quiz));
    }

    @Test
    public void overlayCountsTheRewardWithTheCoinSoundAndIgnoresBackUntilContinue() {
        BlurredActivity overlay = Robolectric.buildActivity(BlurredActivity.class).setup().get();
        // Back is ignored, so the overlay does not finish.
        overlay.onBackPressed();
        assertFalse(overlay.isFinishing());
        // After 2.5 s the count-up has reached 60 and played the coin sound.
        idle(2500);
        assertEquals("60", text(overlay, R.id.tv_count_coins));
        assertTrue(playedSound(R.raw.coins));
        overlay.findViewById(R.id.cntnu).performClick();
        assertTrue(overlay.isFinishing());
    }

    @Test
    public void soundsPlayOnlyWhileTheSoundSettingIsOn() {
        // The first change turns sound off from its default of on; nothing must be recorded then.
        new SettingsManager(context);
        SettingsManager.changeSoundEffectsState();
        tile(startQuiz(), 0).performClick();
        assertTrue(TestSupport.played.isEmpty());

        // The second change turns sound back on, and the tile sound is played again.
        SettingsManager.changeSoundEffectsState();
        tile(startQuiz(), 0).performClick();
        assertTrue(playedSound(R.raw.letterselectremove));
    }

    @Test
    public void pastTheLastLevelTheQuizShowsTheEndAndTheHomeTheFinalPictures() {
        // The last level is the number of English questions, since levels are 1-based.
        int last = new EnglishLevel().questions.length;
        prefs("currLevel").edit().putInt("currLevel", last).commit();
        MainActivity quiz = startQuiz();
        tap(quiz, answer(last));
        idle(2000);
        ArrayList<View> end = new ArrayList<View>();
        quiz.getWindow().getDecorView().findViewsWithText(end, quiz.getString(R.string.end_text), View.FIND_VIEWS_WITH_TEXT);
        // The end text appears exactly once in the window after the last answer.
        assertEquals(1, end.size());

        // A home started after the last level shows the four final pictures f_1 to f_4.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        int[] pictures = {R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4};
        int[] finals = {R.mipmap.f_1, R.mipmap.f_2, R.mipmap.f_3, R.mipmap.f_4};
        for (int i = 0; i < 4; i++) {
            assertEquals(finals[i], shadowOf(((ImageView) home.findViewById(pictures[i])).getDrawable()).getCreatedFromResId());
        }
    }
}
