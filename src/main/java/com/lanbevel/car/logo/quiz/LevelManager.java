/*
 * Builds the play order of quiz questions for each language and keeps it in SharedPreferences as
 * JSON, so a player sees the same order across launches. The constructor picks the question table
 * from the stored language (English, German, otherwise Spanish), creates or loads the stored list,
 * appends questions added since and removes entries no longer present, and saves any change. getQ
 * and getPic read entries by 1-based level, taken from the level field or an argument; getPic maps
 * an entry back to its 1-based position in the question table.
 */
package com.lanbevel.car.logo.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.lanbevel.car.logo.quiz.languages.EnglishLevel;
import com.lanbevel.car.logo.quiz.languages.GermanLevel;
import com.lanbevel.car.logo.quiz.languages.SpanishLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class LevelManager {
    public int level = 1;
    public int levelReward = 10;
    public int letterReveal = 20;
    public int letterRemove = 100;
    public String[] questions;
    /**
     * Appended to the "MyPref" file name; English uses no suffix and other languages use their
     * name.
     */
    public String levelSuffix;

    public LevelManager(Context context) {
        SharedPreferences langper = context.getSharedPreferences("language", Context.MODE_PRIVATE);
        String lang = langper.getString("language", "english");
        if (lang.equalsIgnoreCase("english")) {
            EnglishLevel eq = new EnglishLevel();
            questions = eq.questions;
            levelSuffix = "";
        } else if (lang.equalsIgnoreCase("german")) {
            GermanLevel eq = new GermanLevel();
            questions = eq.questions;
            levelSuffix = lang;
        } else {
            SpanishLevel eq = new SpanishLevel();
            questions = eq.questions;
            levelSuffix = lang;
        }
        SharedPreferences pref = context.getSharedPreferences("MyPref" + levelSuffix, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString("levels", "");
        // Nothing is stored yet for this language, so every question is stored in a new order.
        if (json.length() == 0) {
            Log.e("prob", "prob");
            for (int i = 0; i < questions.length; i++) {
                lvls.add(questions[i]);
            }
            // Shuffle the order but keep the first five questions first
            Collections.shuffle(lvls);
            // Removing the first five table questions and reinserting them at indexes 0 to 4 puts
            // them at the head in table order; with questions A to G, a shuffle of F C A G E B D
            // becomes A B C D E followed by F and G in shuffled order. The table needs at least
            // five questions.
            for (int i = 0; i < 5; i++) {
                lvls.remove(questions[i]);
            }
            for (int i = 0; i < 5; i++) {
                lvls.add(i, questions[i]);
            }
            json = gson.toJson(lvls);
            SharedPreferences.Editor edit = pref.edit();
            edit.clear();
            edit.putString("levels", json);
            edit.commit();
        } else {
            // Gson fills a raw ArrayList; JSON strings come back as String objects, so the list
            // holds the stored questions.
            lvls = gson.fromJson(json, ArrayList.class);
            // Any question not yet stored, even one that replaced another, is appended, shuffled,
            // so existing positions keep their order.
            if (!lvls.containsAll(Arrays.asList(questions))) {
                ArrayList<String> temp = new ArrayList<String>();
                for (int i = 0; i < questions.length; i++) {
                    if (!lvls.contains(questions[i])) {
                        temp.add(questions[i]);
                    }
                }
                Collections.shuffle(temp);
                lvls.addAll(temp);
                json = gson.toJson(lvls);
                SharedPreferences.Editor edit = pref.edit();
                edit.clear();
                edit.putString("levels", json);
                edit.commit();
            }
        }
        // Drop stored levels that no longer exist among the questions
        boolean toggle = false;
        ArrayList<String> temp = new ArrayList<String>();
        for (int i = 0; i < lvls.size(); i++) {
            boolean found = false;
            for (int j = 0; j < questions.length; j++) {
                if (questions[j].equalsIgnoreCase(lvls.get(i))) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                temp.add(lvls.get(i));
            }
        }
        for (int i = 0; i < temp.size(); i++) {
            lvls.remove(temp.get(i));
            toggle = true;
        }
        // The list is written back only when at least one entry was removed.
        if (toggle) {
            json = gson.toJson(lvls);
            SharedPreferences.Editor edit = pref.edit();
            edit.clear();
            edit.putString("levels", json);
            edit.commit();
        }
    }

    /**
     * Leaves questions null and lvls empty, so getQ and getPic can only be used once those are
     * filled.
     */
    public LevelManager() {

    }

    public ArrayList<String> lvls = new ArrayList<String>();

    /**
     * Returns the entry for the level field, lower-cased; level 1 is the first entry.
     */
    public String getQ() {
        String q = lvls.get(level - 1).toLowerCase();
        return q;
    }

    /**
     * Same lookup for the given level, but upper-cased.
     */
    public String getQ(int level) {
        String q = lvls.get(level - 1).toUpperCase();
        return q;
    }

    /**
     * Returns the 1-based index in questions of the current level's entry, compared ignoring case,
     * or 0 if none matches; an entry equal to questions[4] gives 5.
     */
    public int getPic() {
        String currQ = lvls.get(level-1);
        int picNumber = 0;
        for (int i = 0; i < questions.length; i++) {
            if (questions[i].equalsIgnoreCase(currQ)) {
                picNumber = i + 1;
                break;
            }
        }
        return picNumber;
    }

    public int getPic(int level) {
        String currQ = lvls.get(level - 1);
        int picNumber = 0;
        for (int i = 0; i < questions.length; i++) {
            if (questions[i].equalsIgnoreCase(currQ)) {
                picNumber = i + 1;
                break;
            }
        }
        return picNumber;
    }
}
