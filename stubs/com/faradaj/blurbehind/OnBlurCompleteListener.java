/*
 * Stand-in for the BlurBehind library, which no package registry serves: written here from this
 * app's calls alone.
 */
package com.faradaj.blurbehind;

/**
 * Told when BlurBehind has made the blurred picture of an activity.
 */
public interface OnBlurCompleteListener {
    void onBlurComplete();
}
