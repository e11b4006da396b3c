package com.lanbevel.car.logo.quiz;

/**
 * One row of the settings list: its icon, title, current value (null for none) and the kind of
 * setting it stands for.
 */
public class SettingItem {

    public enum TypeSettingItem {
        TYPE_TUTO, TYPE_SOUND, TYPE_LOCALE
    }

    private String mTitle;
    private String mValue;
    private int mDrawableResource;
    private TypeSettingItem mType;

    public SettingItem(String title, String value, int drawableResource, TypeSettingItem type) {
        mTitle = title;
        mValue = value;
        mDrawableResource = drawableResource;
        mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public int getDrawableResource() {
        return mDrawableResource;
    }

    public TypeSettingItem getType() {
        return mType;
    }
}
