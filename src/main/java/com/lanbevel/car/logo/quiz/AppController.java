/*
 * Holds app-wide state for the process: onCreate opens five private preference files and one
 * editor for each, and stores them in public static fields that other screens read and write. It
 * also records the app's version code and name. getInstance and isAnimationDisable return usable
 * values only after onCreate has run, because the constructor clears every static field to null.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppController extends Application {

    public static final String PREF_ANIMATIONS_DISABLE = "animation_disable";
    public static final String PREF_CHECK_MEMORY_DONE = "check_memory";
    public static String TAG;
    private static final String APP_PREFS_FILE = "appPrefs";
    private static final String GAME_PREFS_FILE = "gamePrefs";
    private static final String PLAYER_PREFS_FILE = "playerPrefs";
    private static final String TAGS_PREFS_FILE = "tagsPrefs";
    private static final String NATIVE_ACTION_PREFS_FILE = "nativeActionPrefs";
    /**
     * There is one shared editor per file, and changes made through it are saved only when a
     * caller commits or applies it.
     */
    public static SharedPreferences.Editor editorApp;
    public static SharedPreferences.Editor editorGame;
    public static SharedPreferences.Editor editorPlayer;
    public static SharedPreferences.Editor editorTags;
    public static SharedPreferences.Editor editorNativeAction;
    public static SharedPreferences prefsApp;
    public static SharedPreferences prefsGame;
    public static SharedPreferences prefsPlayer;
    public static SharedPreferences prefsTags;
    public static SharedPreferences prefsNativeAction;
    private static AppController mInstance;

    /**
     * Filled from the package info in onCreate.
     */
    private String mVName;
    private int mVCode;

    /**
     * Every static field is cleared before Android attaches the context and calls onCreate, so the
     * null checks there create new preferences and editors for this instance.
     */
    public AppController() {

        TAG = AppController.class.getSimpleName();

        mInstance = null;

        prefsApp = null;
        editorApp = null;

        prefsGame = null;
        editorGame = null;

        prefsPlayer = null;
        editorPlayer = null;

        prefsTags = null;
        editorTags = null;

        prefsNativeAction = null;
        editorNativeAction = null;
    }

    /**
     * Returns null until onCreate assigns mInstance.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Reads prefsApp directly, so calling this before onCreate has run throws
     * NullPointerException; an unset flag reads as false.
     */
    public static boolean isAnimationDisable() {
        return prefsApp.getBoolean(PREF_ANIMATIONS_DISABLE, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        // Each preferences object must exist before its editor, because the editor is taken from
        // it with edit().
        if (prefsApp == null) {
            prefsApp = mInstance.getSharedPreferences(APP_PREFS_FILE, Context.MODE_PRIVATE);
        }
        if (editorApp == null) {
            editorApp = prefsApp.edit();
        }

        if (prefsGame == null) {
            prefsGame = mInstance.getSharedPreferences(GAME_PREFS_FILE, Context.MODE_PRIVATE);
        }
        if (editorGame == null) {
            editorGame = prefsGame.edit();
        }

        if (prefsPlayer == null) {
            prefsPlayer = mInstance.getSharedPreferences(PLAYER_PREFS_FILE, Context.MODE_PRIVATE);
        }
        if (editorPlayer == null) {
            editorPlayer = prefsPlayer.edit();
        }

        if (prefsTags == null) {
            prefsTags = mInstance.getSharedPreferences(TAGS_PREFS_FILE, Context.MODE_PRIVATE);
        }
        if (editorTags == null) {
            editorTags = prefsTags.edit();
        }

        if (prefsNativeAction == null) {
            prefsNativeAction = mInstance.getSharedPreferences(NATIVE_ACTION_PREFS_FILE, Context.MODE_PRIVATE);
        }
        if (editorNativeAction == null) {
            editorNativeAction = prefsNativeAction.edit();
        }

        // If the package lookup fails, the trace is printed and mVCode and mVName keep their
        // defaults, 0 and null.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mVCode = pInfo.versionCode;
            mVName = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the version lookup in onCreate failed or onCreate has not run yet.
     */
    public String getVName() {
        return mVName;
    }

    public int getVCode() {
        return mVCode;
    }

    public enum TrackerName {
        APP_TRACKER
    }
}
