/*
 * Shows a fixed credits screen: onCreate puts attribution text into the about view, and
 * backOnClick, wired as a view's click handler, closes the screen.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class AboutActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_about);
        String about="All pictures are obtained from pixabay.com \n"+
                "CC0 License.\n"+
                "All the icons are obtained from iconsdb.com .";
        TextViewBryantRegular abt=(TextViewBryantRegular)findViewById(R.id.about);
        abt.setText(about);
    }

    public void backOnClick(View view){
        finish();
    }
}
