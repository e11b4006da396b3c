/*
 * Shows a reward screen over a blurred copy of the previous screen. It displays the answer text
 * for the current level, flies a coin toward the coin counter while counting the shown total up by
 * ten, and draws white text along an arc. The finished first layout starts the coin animation, and
 * the first window focus adds the arc view. The back key closes the screen only after the continue
 * area is clicked, and that area stays unclickable while the coin animation runs.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.faradaj.blurbehind.BlurBehind;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.Locale;

public class BlurredActivity extends Activity {
    PaintView paintView;
    RelativeLayout rootLayout;
    RelativeLayout layout;
    RelativeLayout rlMain;
    float x,y;
    SoundManager soundManager;
    /**
     * Reward still to be shown in the plus label; it counts down from 10 as the coin animation
     * repeats.
     */
    int rewardLeft;
    TextViewBryantRegular view,tview;
    /**
     * Stays 0 until the continue area is clicked; onBackPressed closes the screen only once it is
     * non-zero.
     */
    int from=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blurred);

        this.setLocaleConfiguration();

        soundManager=new SoundManager(this.getApplicationContext());
        // Uses the blur produced by GameActivity's BlurBehind.execute call as this window's
        // background, under a half-transparent white filter.
        BlurBehind.getInstance()
                .withFilterColor(Color.parseColor("#80FFFFFF"))
                .setBackground(this );
        layout=(RelativeLayout)findViewById(R.id.cntnu);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the exit as chosen so onBackPressed lets it through.
                from=1;
                onBackPressed();
            }
        });
        rootLayout=(RelativeLayout)findViewById(R.id.rlMain);
        // animateCoins() reads view positions, so it waits for the first layout; the listener removes
        // itself so the coin animation starts only once.
        ViewTreeObserver vto = layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                animateCoins();
            }
        });
        TextView textView = (TextView)findViewById(R.id.tcntnu);
        Typeface sf = CustomFontHelper.get("font/Aileron-Black.otf", this);
        textView.setTypeface(sf);
        textView.setTextSize(30F);
        textView.setTextColor(Color.parseColor("#101010"));
        TextView ant = (TextView)findViewById(R.id.anstxt);


        LevelManager levelManager=new LevelManager(this);
        SharedPreferences languagePrefs = getSharedPreferences("language", MODE_PRIVATE);
        String lang=languagePrefs.getString("language","english");
        // English uses the unsuffixed file and key, and any other language name is appended. For
        // spanish, the level is read from key currLevelspanish in file currLevelspanish, and a
        // missing key means level 1.
        String levelSuffix;
        if(lang.equalsIgnoreCase("english")){
            levelSuffix="";
        }else{
            levelSuffix=lang;
        }
        SharedPreferences prefs = getSharedPreferences("currLevel"+levelSuffix, MODE_PRIVATE);
        int curLevel=prefs.getInt("currLevel"+levelSuffix,1);
        ant.setTypeface(sf);
        ant.setText(levelManager.getQ(curLevel));
    }

    /**
     * The system back key does nothing while from is 0.
     */
    @Override
    public void onBackPressed() {
        if (from!= 0) {
            super.onBackPressed();
            finish();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change, gained or lost; only the first run adds the PaintView
        // to rlMain.
        if (paintView == null) {
            rlMain =(RelativeLayout) findViewById(R.id.rlMain);
            paintView =new PaintView(this);
            rlMain.addView(paintView);
        }

        TextView tx=(TextView)findViewById(R.id.textView);
        Typeface sf = CustomFontHelper.get("font/Aileron-Black.otf", this);

        tx.setTypeface(sf);

    }
    public void animateCoins(){
        tview = (TextViewBryantRegular)findViewById(R.id.tv_count_coins);
        ImageView imageView=(ImageView)findViewById(R.id.coin);
        final TextViewBryantRegular plus=(TextViewBryantRegular)findViewById(R.id.plus);
        rewardLeft=10;
        plus.setText("+"+rewardLeft);
        // Offsets from the coin to the counter; they hold measured positions only because this
        // runs after the first layout pass.
        x= ViewHelper.getX(tview)-ViewHelper.getX(imageView);
        y=ViewHelper.getY(tview)-ViewHelper.getY(imageView);
        final ObjectAnimator animY = ObjectAnimator.ofFloat(imageView,"translationY", 0 ,y);
        animY.setDuration(200);
        animY.setInterpolator(new LinearInterpolator());
        // Ten repeats give eleven 200 ms passes, about 2.2 s in all, and each repeat restarts the
        // coin from its own position, so it flies toward the counter again and again.
        animY.setRepeatCount(10);
        animY.start();
        // Aims half the coin's width past the counter's left edge; the width is an int, so the
        // half rounds down, giving 45 for a width of 91.
        final ObjectAnimator animX = ObjectAnimator.ofFloat(imageView,"translationX", 0 ,x+imageView.getWidth()/2);
        animX.setDuration(200);
        animX.setInterpolator(new LinearInterpolator());
        animX.setRepeatCount(10);
        animX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                layout.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the flight is over, the continue area works again and the coin and plus
                // label are hidden.
                layout.setClickable(true);
                imageView.setVisibility(View.GONE);
                plus.setVisibility(View.GONE);


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                layout.setClickable(false);
                rewardLeft--;
                plus.setText("+"+rewardLeft);
                // rewardLeft is decremented first, so the sound plays for 9 down to 2, on 8 of the
                // 10 repeats.
                if(rewardLeft>=2)
                    soundManager.play(1);
            }
        });
        // Started only once the listener is on, so its onAnimationStart runs.
        animX.start();
        // Counts the displayed total from the stored coins (50 if none are stored) up by ten over
        // 2 s. Only the text changes here; the stored value is not written.
        SharedPreferences prefs = getSharedPreferences("coins", MODE_PRIVATE);
        int coins=prefs.getInt("coins",50);
        final ValueAnimator coinCounter= new ValueAnimator ();
        coinCounter.setObjectValues(coins, coins+10);

        coinCounter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                tview.setText(String.valueOf(valueAnimator.getAnimatedValue()));
            }
        });
        coinCounter.setEvaluator(new TypeEvaluator<Integer>() {
            // Interpolates as a float and rounds, so from 50 to 60 at fraction 0.25 it shows
            // Math.round(52.5), which is 53.
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        coinCounter.setDuration(2000);
        coinCounter.start();


    }

    /**
     * Draws fixed white text along an arc path that the constructor builds once from the screen
     * width.
     */
    public class PaintView extends View {
        private Path myArc;
        private Paint mPaintText;
        private static final String Text = "Welcome To Jordan's Blog";

        public PaintView(Context context) {
            super(context);

            myArc = new Path();
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            // On older releases size stays 0 by 0, so the width is 0 and the oval becomes 0,100 to
            // 200,250.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                display.getSize(size);
            }
            int width = size.x;

            // On a 1080 px wide screen this is 1080,100,200,250, which becomes left 200, top 100,
            // right 1080, bottom 250 after sorting.
            RectF oval = new RectF(width, 100, 200, 250);
            // On a screen wider than 200 px left is past right; sort() swaps them.
            oval.sort();

            // Starts at the oval's leftmost point, -180 degrees, and sweeps 200 degrees clockwise
            // over the top to just past the rightmost point.
            myArc.addArc(oval, -180, 200);

            mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaintText.setStyle(Paint.Style.FILL_AND_STROKE);
            mPaintText.setColor(Color.WHITE);
            mPaintText.setTextSize(50);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            // The text starts 20 px along the path and sits 40 px below it.
            canvas.drawTextOnPath(Text, myArc, 20, 40, mPaintText);
            invalidate();

        }
    }

    /**
     * Maps the saved language name to a locale code (en, es or de) and keeps the current country;
     * any other name leaves the code empty. The change applies to this activity's resources and
     * happens only if a locale was saved.
     */
    public void setLocaleConfiguration(){
        SettingsManager sManager=new SettingsManager(this);
        if(sManager.getLocaleSelected()!=null){
            String localizationSelected=sManager.getLocaleSelected();
            String code="";
            if(localizationSelected.equalsIgnoreCase("english")){
                code="en";
            }else if(localizationSelected.equalsIgnoreCase("spanish")){
                code="es";
            }else if(localizationSelected.equalsIgnoreCase("german")){
                code="de";
            }
            Resources res=getResources();
            DisplayMetrics dm=res.getDisplayMetrics();
            Configuration conf=res.getConfiguration();
            conf.locale=new Locale(code,conf.locale.getCountry());
            res.updateConfiguration(conf,dm);
        }
    }
}
