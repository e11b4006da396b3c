/*
 * Shows the start screen: the current level number, the coin balance and four pictures for the
 * current puzzle, read from SharedPreferences and the per-language level tables, with tap targets
 * leading to the game and settings screens. onCreate applies the stored locale before inflating
 * the layout, then setup fills the views. onResume runs setup again and, when the stored language
 * differs from the one the activity was built with, posts a recreate under the new locale. setup
 * also arms a repeating daily alarm whose broadcast to MyReceiver carries a prebuilt reminder
 * notification. showShareImage renders the picture area with two text lines into a bitmap that a
 * tap shares as a PNG.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanbevel.car.logo.quiz.languages.EnglishLevel;
import com.lanbevel.car.logo.quiz.languages.GermanLevel;
import com.lanbevel.car.logo.quiz.languages.SpanishLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class IndexActivity extends Activity
{
    private int isSound = 1;
    private ImageView sound;
    private TextViewBryantRegular coinsTxt;
    /**
     * Coin balance read in setup from the "coins" preference file, 50 when nothing is stored yet.
     */
    private int coinCount;
    /**
     * Language the activity was built with; onResume compares it with the "language" preference to
     * decide whether a recreate is needed.
     */
    private String createdLanguage;
    private Bundle instanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        instanceState = savedInstanceState;
        // The locale is updated before setContentView so that the inflated layout resolves its
        // strings in the chosen language.
        setLocaleConfiguration();
        setContentView(R.layout.activity_index);

        // Remembered so that a language switched on another screen shows up as a mismatch when
        // this activity resumes.
        createdLanguage = SettingsManager.getLocaleSelected();
        Log.e("create", "c" + createdLanguage);

        setup();

        Button play = (Button) findViewById(R.id.play);
        Typeface bryantRegular = CustomFontHelper.get("font/Bryant Regular.otf", this);
        play.setTypeface(bryantRegular);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(IndexActivity.this, MainActivity.class);

                IndexActivity.this.startActivity(intent);
                IndexActivity.this.overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);
            }
        });
        layout = (RelativeLayout) findViewById(R.id.pics);
        ViewTreeObserver vto = layout.getViewTreeObserver();
        // The listener removes itself on the first global layout pass and does nothing else, so it
        // runs at most once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout()
            {
                layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        sound = (ImageView) findViewById(R.id.sound);
        // A tap on the sound icon opens the settings screen with the same enter and exit
        // animations as the play button.
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(IndexActivity.this, SettingsActivity.class);

                IndexActivity.this.startActivity(intent);
                IndexActivity.this.overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);
            }
        });
    }

    /**
     * Renders the picture area into a bitmap 100 px taller than the layout and shows it stretched
     * in the first picture view; tapping that view shares the bitmap as shared.png. The layout
     * must already be measured: with a width of 0, Bitmap.createBitmap throws
     * IllegalArgumentException.
     */
    public void showShareImage()
    {
        ImageView pic = (ImageView) findViewById(R.id.pic1);
        final RelativeLayout layout = (RelativeLayout) findViewById(R.id.pics);

        final Bitmap bmp = loadBitmapFromView(this, layout, layout.getWidth(), layout.getHeight() + 100);
        pic.setImageBitmap(bmp);
        pic.setScaleType(ImageView.ScaleType.FIT_XY);

        pic.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       shareBitmap(bmp, "shared");
                                   }
                               }
        );
    }

    /**
     * Draws v onto a new ARGB bitmap of the given size, then writes two horizontally centred white
     * text lines into its bottom band. v is laid out at 0,0 with the width and height from its
     * LayoutParams before it is drawn.
     */
    public static Bitmap loadBitmapFromView(Context context, View v, int width, int height)
    {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(c);

        // The text size is 14 dp converted to pixels; on a screen of density 2.0 that gives 28 px.
        float scale = context.getResources().getDisplayMetrics().density;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize((int) (14 * scale));

        String gText = "Letters : H E L L O";
        Rect bounds = new Rect();
        paint.getTextBounds(gText, 0, gText.length(), bounds);
        // Centring: a 720 px wide bitmap and text bounds 300 px wide give x = (720 - 300) / 2 =
        // 210.
        int x = (b.getWidth() - bounds.width()) / 2;  //width

        // The baseline sits 80 px above the bottom plus the text height; with a bitmap height of
        // 600 and bounds height 20, y = 600 - 80 + 20 = 540.
        int y = b.getHeight() - 80 + bounds.height(); //height
        c.drawText(gText, x, y, paint);

        gText = "Solution : _ _ _ _ _";
        bounds = new Rect();
        paint.getTextBounds(gText, 0, gText.length(), bounds);
        x = (b.getWidth() - bounds.width()) / 2;//width

        // The second baseline is measured from 50 px above the bottom, so it lands about 30 px
        // below the first line, e.g. 600 - 50 + 20 = 570.
        y = b.getHeight() - 50 + bounds.height(); //height
        c.drawText(gText, x, y, paint);

        return b;
    }

    /**
     * Saves the bitmap as a PNG in the cache dir and offers it through ACTION_SEND. Any exception
     * is printed and told to the user in a toast.
     */
    private void shareBitmap(Bitmap bitmap, String fileName)
    {
        try
        {
            // A fixed name means each share overwrites the previous image of that name in the
            // cache dir.
            File file = new File(this.getCacheDir(), fileName + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // The file is made readable by all users; the receiving app reads it through the
            // FileProvider's content URI, granted below.
            file.setReadable(true, false);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_TEXT,"Hello");
            // The authority is the package name plus ".fileprovider" and must match a declared
            // provider; getUriForFile throws IllegalArgumentException for a file outside the
            // provider's configured paths, which ends in the catch and its toast.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            intent.setType("image/png");
            startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Could not share the puzzle", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves a mipmap by name in this package; an unknown name gives identifier 0, for which
     * getDrawable throws Resources.NotFoundException.
     */
    public Drawable getDr(String name)
    {
        return getResources().getDrawable(getResources().getIdentifier(name, "mipmap", getPackageName()));
    }

    /**
     * Reads the language, the current level and the coin count from their preference files and
     * fills the level, coin and picture views, then arms the daily reminder and wires the settings
     * tap. Preference names carry the language as a suffix except for English, so each language
     * keeps its own progress.
     */
    public void setup()
    {
        prefs = getSharedPreferences("language", MODE_PRIVATE);
        String lang = prefs.getString("language", "english");

        String levelSuffix;
        if (lang.equalsIgnoreCase("english"))
            levelSuffix = "";
        else
            levelSuffix = lang;
        // For example "german" reads the file and key "currLevelgerman", while English uses plain
        // "currLevel"; the level defaults to 1.
        prefs = getSharedPreferences("currLevel" + levelSuffix, MODE_PRIVATE);
        int curLevel = prefs.getInt("currLevel" + levelSuffix, 1);
        // LevelManager builds or loads the stored level order for the same language, and its
        // questions length is the number of levels.
        LevelManager levelManager = new LevelManager(IndexActivity.this);

        TextViewBryantRegular levelTxt = (TextViewBryantRegular) findViewById(R.id.level);
        levelTxt.setText("" + curLevel);

        prefs = getSharedPreferences("coins", MODE_PRIVATE);
        coinCount = prefs.getInt("coins", 50);
        coinsTxt = (TextViewBryantRegular) findViewById(R.id.tv_count_coins);
        coinsTxt.setText("" + coinCount);
        // Balances of 100 or more drop the text size from 25 to 15.
        if (coinCount >= 100)
        {
            coinsTxt.setTextSize(15);
        }
        else
        {
            coinsTxt.setTextSize(25);
        }

        // Past the last level, the mipmaps f_1 to f_4 are shown instead of a puzzle; with 100
        // questions, level 101 takes this branch.
        if (curLevel > levelManager.questions.length)
        {
            ImageView pic1 = (ImageView) findViewById(R.id.pic1);
            pic1.setBackgroundResource(R.drawable.rounded_corner);
            pic1.setImageDrawable(getDr("f_1"));
            ImageView pic2 = (ImageView) findViewById(R.id.pic2);
            pic2.setBackgroundResource(R.drawable.rounded_corner);
            pic2.setImageDrawable(getDr("f_2"));
            ImageView pic3 = (ImageView) findViewById(R.id.pic3);
            pic3.setBackgroundResource(R.drawable.rounded_corner);
            pic3.setImageDrawable(getDr("f_3"));
            ImageView pic4 = (ImageView) findViewById(R.id.pic4);
            pic4.setBackgroundResource(R.drawable.rounded_corner);
            pic4.setImageDrawable(getDr("f_4"));
        }
        else
        {
            int[] pics = new int[0];

            if (lang.equalsIgnoreCase("english"))
            {
                EnglishLevel levels = new EnglishLevel();
                // getPic gives the 1-based position of the level's question in the question table,
                // so subtracting 1 indexes the image row for that question; a level whose question
                // sits at questions[12] gets 13 from getPic and selects row 12.
                pics = levels.images[levelManager.getPic(curLevel) - 1];
            }
            else if (lang.equalsIgnoreCase("spanish"))
            {
                SpanishLevel levels = new SpanishLevel();
                pics = levels.images[levelManager.getPic(curLevel) - 1];
            }
            else if (lang.equalsIgnoreCase("german"))
            {
                GermanLevel levels = new GermanLevel();
                pics = levels.images[levelManager.getPic(curLevel) - 1];
            }
            ImageView pic1 = (ImageView) findViewById(R.id.pic1);
            pic1.setBackgroundResource(R.drawable.rounded_corner);
            pic1.setImageResource(pics[0]);
            ImageView pic2 = (ImageView) findViewById(R.id.pic2);
            pic2.setBackgroundResource(R.drawable.rounded_corner);
            pic2.setImageResource(pics[0]);
            ImageView pic3 = (ImageView) findViewById(R.id.pic3);
            pic3.setBackgroundResource(R.drawable.rounded_corner);
            pic3.setImageResource(pics[0]);
            ImageView pic4 = (ImageView) findViewById(R.id.pic4);
            pic4.setBackgroundResource(R.drawable.rounded_corner);
            pic4.setImageResource(pics[0]);
        }
        // Runs on each setup, so every onCreate and onResume arms the alarm again; with
        // FLAG_CANCEL_CURRENT and the fixed id 88, the new PendingIntent takes the place of the
        // earlier one and the alarm is set anew instead of being added.
        scheduleDailyReminder();
        sound = (ImageView) findViewById(R.id.sound);
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(IndexActivity.this, SettingsActivity.class);

                IndexActivity.this.startActivity(intent);
                IndexActivity.this.overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);
            }
        });
    }


    /**
     * If the stored language differs from createdLanguage, a recreate is posted to run 1 ms later
     * on the main thread, after this resume has returned. setup runs in either case, so level and
     * coin counts are refreshed after coming back from another screen.
     */
    protected void onResume()
    {

        prefs = getSharedPreferences("language", MODE_PRIVATE);
        final String lang = prefs.getString("language", "english");

        // The language was changed in the settings: reload with the new locale
        if (!lang.equalsIgnoreCase(createdLanguage))
        {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    setLocaleConfiguration();
                    createdLanguage = prefs.getString("language", "english");
                    recreateActivity();
                }
            }, 1);
        }

        super.onResume();
        setup();
    }

    /**
     * Activity.recreate exists only from Honeycomb (API 11); before that the activity finishes and
     * restarts itself with its own intent.
     */
    protected void recreateActivity()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
            final Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            recreate();
        }
    }

    /**
     * Chooses today at 18:01 local time as the first trigger, or tomorrow if that time has passed,
     * and arms a daily reminder with id 88. Seconds and milliseconds keep the current values. At
     * 19:30 the first trigger is tomorrow at 18:01; at 17:00 it is today at 18:01.
     */
    public void scheduleDailyReminder()
    {
        Intent intent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
        intent.addCategory("android.intent.category.DEFAULT");

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 1);

        Calendar cal = Calendar.getInstance();
        long intendedTime = calendar.getTimeInMillis();
        long currentTime = cal.getTimeInMillis();
        if (intendedTime >= currentTime)
        {
            this.scheduleNotification(this, calendar, 88);

        }
        else
        {
            calendar.add(Calendar.DATE, 1);
            this.scheduleNotification(this, calendar, 88);
        }

    }


    /**
     * Builds the reminder notification, wraps it in a broadcast to MyReceiver and sets a one-shot
     * wakeup alarm delay milliseconds from now on the elapsed-realtime clock, which counts through
     * sleep and ignores wall-clock changes.
     */
    public void scheduleNotification(Context con, long delay, int notificationId)
    {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(con)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("It's quite a while since you have played!")
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(((BitmapDrawable) con.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Intent intent = new Intent(con, IndexActivity.class);
        // Tapping the notification opens this activity; using notificationId as the request code
        // keeps this PendingIntent apart from those with other ids.
        PendingIntent activity = PendingIntent.getActivity(con, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setContentIntent(activity);
        Notification notification = builder.build();

        Intent notificationIntent = new Intent(con, MyReceiver.class);
        // The id and the built notification travel to MyReceiver as extras under its two key
        // constants.
        notificationIntent.putExtra(MyReceiver.NOTIFICATION_ID, notificationId);
        notificationIntent.putExtra(MyReceiver.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(con, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        long futureInMillis = SystemClock.elapsedRealtime() + delay;
        AlarmManager alarmManager = (AlarmManager) con.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
    }


    /**
     * Builds the same notification without a shown timestamp and arms it as an inexact daily alarm
     * on the RTC clock, starting at cal. RTC does not wake the device, so a trigger that falls
     * during sleep is delivered at the next wake.
     */
    public void scheduleNotification(Context con, Calendar cal, int notificationId)
    {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(con)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("It's quite a while since you have played!")
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowWhen(false)
                .setLargeIcon(((BitmapDrawable) con.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Intent intent = new Intent(con, IndexActivity.class);
        PendingIntent activity = PendingIntent.getActivity(con, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setContentIntent(activity);
        Notification notification = builder.build();

        Intent notificationIntent = new Intent(con, MyReceiver.class);
        notificationIntent.putExtra(MyReceiver.NOTIFICATION_ID, notificationId);
        notificationIntent.putExtra(MyReceiver.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(con, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager) con.getSystemService(Context.ALARM_SERVICE);
        // INTERVAL_DAY repeats about every 24 hours; as the alarm is inexact, the system may batch
        // it and shift the delivery time.
        alarmManager.setInexactRepeating(AlarmManager.RTC, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    /**
     * Builds a minimal notification with the title "Scheduled Notification", the given text and
     * the launcher icon.
     */
    private Notification getNotification(String content)
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("Scheduled Notification");
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        return builder.build();
    }

    /**
     * Shared by setup and onResume; each of them points it at the preference file it reads next.
     */
    SharedPreferences prefs;
    /**
     * The picture area, looked up in onCreate.
     */
    RelativeLayout layout;

    /**
     * Maps the selected language name "english", "spanish" or "german" to the code en, es or de
     * and applies it to the app resources, keeping the current country. Nothing changes when no
     * language is selected.
     */
    public void setLocaleConfiguration()
    {
        SettingsManager sm = new SettingsManager(this);
        if (sm.getLocaleSelected() != null)
        {
            String localizationSelected = sm.getLocaleSelected();
            String locale = "";
            if (localizationSelected.equalsIgnoreCase("english"))
            {
                locale = "en";
            }
            else if (localizationSelected.equalsIgnoreCase("spanish"))
            {
                locale = "es";
            }
            else if (localizationSelected.equalsIgnoreCase("german"))
            {
                locale = "de";
            }
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            android.content.res.Configuration conf = res.getConfiguration();
            conf.locale = new java.util.Locale(locale, conf.locale.getCountry());
            res.updateConfiguration(conf, dm);
        }
    }
}
