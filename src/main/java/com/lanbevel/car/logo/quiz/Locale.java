/*
 * Holds one language option, made of an id, an ISO code and a language name, which Gson reads and
 * writes under the short JSON keys i, c and l.
 */
package com.lanbevel.car.logo.quiz;

import com.google.gson.annotations.SerializedName;

public class Locale {

    @SerializedName("i")
    private int mId;
    @SerializedName("c")
    private String mIso;
    @SerializedName("l")
    private String mLanguage;

    public Locale(int id, String iso, String language) {
        mId = id;
        mIso = iso;
        mLanguage = language;
    }

    public int getId() {
        return mId;
    }

    public String getIso() {
        return mIso;
    }

    public String getLanguage() {
        return mLanguage;
    }
}
