/*
 * Shows a dialog without a title over the given activity, using R.layout.dialog unless another
 * layout is passed in; its click handler does nothing.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

public class HintDialog extends Dialog
        implements
        DialogInterface.OnClickListener {

    public Activity instance;
    public Dialog dialog;

    /**
     * Read in onCreate, so changing it after the dialog is first shown has no effect.
     */
    public int layout= R.layout.dialog;
    public HintDialog(Activity instance) {
        super(instance);
        this.instance = instance;
    }

    public HintDialog(Activity instance, int layout) {
        super(instance);
        this.instance = instance;
        this.layout = layout;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects window feature requests after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }


}
