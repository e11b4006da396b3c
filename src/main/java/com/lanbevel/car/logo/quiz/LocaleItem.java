/*
 * Pairs a Locale with a mutable selected flag that LocaleAdapter reads to highlight the row.
 */
package com.lanbevel.car.logo.quiz;

public class LocaleItem {

    private Locale mLocale;
    private boolean mIsSelected;

    public LocaleItem(Locale locale, boolean isSelected) {
        mLocale = locale;
        mIsSelected = isSelected;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }
}
