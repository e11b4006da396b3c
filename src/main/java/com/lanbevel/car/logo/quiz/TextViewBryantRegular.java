/*
 * A TextView that sets the Typeface CustomFontHelper.get returns for font/Bryant Regular.otf in
 * all three constructors. The field initializer runs right after super(), so bryantRegular is
 * already set when init() reads it.
 */
package com.lanbevel.car.logo.quiz;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewBryantRegular extends TextView{
	
	Typeface bryantRegular = CustomFontHelper.get("font/Bryant Regular.otf", getContext());
	
	public TextViewBryantRegular(Context context) {
		super(context);
		init();
	}

	public TextViewBryantRegular(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TextViewBryantRegular(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		setTypeface(bryantRegular);
	}
}
