/*
 * Shows a score and coin tally screen. After the first layout pass, a coin flies repeatedly toward
 * the coin counter while the score counts from 0 to 25 and the coins from 0 to 1000. Tapping the
 * score blurs the screen and opens BlurredActivity over it. onCreate also cancels a
 * ReminderService broadcast alarm, posts a notification that reopens this screen, schedules an
 * alarm that launches it, and posts the notification again through showNotification.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.faradaj.blurbehind.BlurBehind;
import com.faradaj.blurbehind.OnBlurCompleteListener;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;


public class GameActivity extends Activity {
    RelativeLayout layout;
    float x,y;
    TextViewBryantRegular view,tview;
    /**
     * Used in onCreate to cancel an alarm set with a matching ReminderService broadcast.
     */
    private PendingIntent pendingIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game);
        layout=(RelativeLayout)findViewById(R.id.my);
        ViewTreeObserver vto = layout.getViewTreeObserver();
        // Waits for the first layout pass so animateCoins() reads measured positions; the listener
        // removes itself so animateCoins() runs only once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                 animateCoins();
            }
        });


        AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);

        Intent alarmIntent = new Intent(this, ReminderService.class);
        pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmIntent.setData((Uri.parse("custom://" + System.currentTimeMillis())));

        // Cancels any alarm whose PendingIntent matches this ReminderService broadcast.
        alarmManager.cancel(pendingIntent);

        Intent intent = new Intent(this, GameActivity.class);

        // Opens this activity when the notification is tapped or when the alarm below fires.
        PendingIntent pi = PendingIntent.getActivity(this, 0,

                intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        Notification notification = builder.setTicker("Hi")

                .setSmallIcon(android.R.drawable.ic_menu_report_image)

                .setContentTitle("Title")

                .setContentText("Text")

                .setContentIntent(pi).setAutoCancel(true).build();

        NotificationManager manager = (NotificationManager)this.getSystemService(NOTIFICATION_SERVICE);

        // Id 0 is reused in showNotification, so that later post replaces this notification
        // instead of adding a second one.
        manager.notify(0, notification);

        // RTC_WAKEUP takes a wall-clock time, so the three minutes count from now.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 60 * 3, pi);

        Log.d("Alarm", "Alarms set for everyday 8 am.");
        showNotification();
    }
    /**
     * Posts the same notification content under id 0 and replaces whatever is shown with that id;
     * auto-cancel removes it once tapped.
     */
    public void showNotification() {

// 1 - Wire up our pending intent

        PendingIntent notificationIntent = PendingIntent.getActivity(this, 0, new Intent(this, GameActivity.class), 0);



// 2 - Build a Notification object

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        Notification notification = builder.setTicker("Hi")

                .setSmallIcon(android.R.drawable.ic_menu_report_image)

                .setContentTitle("Title")

                .setContentText("Text")

                .setContentIntent(notificationIntent).setAutoCancel(true).build();



// 3 - Show (aka Post) the notification

        NotificationManager manager = (NotificationManager)this.getSystemService(NOTIFICATION_SERVICE);

        manager.notify(0, notification);

    }
    public void animateCoins(){
        view=(TextViewBryantRegular)findViewById(R.id.txt);
        tview = (TextViewBryantRegular)findViewById(R.id.tv_count_coins);
        ImageView imageView=(ImageView)findViewById(R.id.coin);
        // Offsets from coin to counter, valid only because this runs after layout; the toast shows
        // them on screen.
        x= ViewHelper.getX(tview)-ViewHelper.getX(imageView);
        y=ViewHelper.getY(tview)-ViewHelper.getY(imageView);
        Toast.makeText(this,x+" "+y,Toast.LENGTH_SHORT).show();
        final ObjectAnimator animY = ObjectAnimator.ofFloat(imageView,"translationY", 0 ,y);
        animY.setDuration(100);
        animY.setInterpolator(new LinearInterpolator());
        // 28 repeats of 100 ms give 29 passes, 2.9 s in all, each restarting from the coin's own
        // position.
        animY.setRepeatCount(28);
        animY.start();
        // Aims half the coin's width past the counter; integer division rounds the half down.
        final ObjectAnimator animX = ObjectAnimator.ofFloat(imageView,"translationX", 0 ,x+imageView.getWidth()/2);
        animX.setDuration(100);
        animX.setInterpolator(new LinearInterpolator());
        animX.setRepeatCount(28);
        animX.start();
        final ValueAnimator scoreCounter= new ValueAnimator ();
        // Counts the score text from 0 to 25 over 5 s and rounds each frame, so fraction 0.5 shows
        // Math.round(12.5), which is 13.
        scoreCounter.setObjectValues(0, 25);

        scoreCounter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setText(String.valueOf(valueAnimator.getAnimatedValue()));
            }
        });
        scoreCounter.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        scoreCounter.setDuration(5000);
        scoreCounter.start();
        final ValueAnimator coinCounter= new ValueAnimator ();
        // Counts the coin text from 0 to 1000 over 2.8 s, finishing just before the 2.9 s coin
        // flight.
        coinCounter.setObjectValues(0, 1000);

        coinCounter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                tview.setText(String.valueOf(valueAnimator.getAnimatedValue()));
            }
        });
        coinCounter.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        coinCounter.setDuration(2800);
        coinCounter.start();
        // Tapping the score first renders the blur. Once it is ready, BlurredActivity starts
        // without a transition and reads the blur as its background.
        view.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               BlurBehind.getInstance()
                       .execute(GameActivity.this, new OnBlurCompleteListener() {
                           @Override
                           public void onBlurComplete() {
                               Intent intent = new Intent(GameActivity.this, BlurredActivity.class);
                               intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                               startActivity(intent);
                           }
                       });
           }
       });
    }

}
