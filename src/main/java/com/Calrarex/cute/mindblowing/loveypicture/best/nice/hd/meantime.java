/*
 * Shows a full-screen loading message for a number of milliseconds passed in the "bhaskar" extra,
 * then finishes with RESULT_OK. neelesh.showAdAfter starts it for a result with request code 789.
 * neelesh.handleActivityResult shows the waiting ad when that result arrives. With no extras the
 * wait is zero, and a zero CountDownTimer calls onFinish at once.
 */
package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class meantime extends Activity {
    /**
     * Wait length in milliseconds. It is used both as the timer's total time and as its tick
     * interval.
     */
    long timeoutMillis;
    Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // Without extras the wait is 0. If extras exist but lack "bhaskar", getLong also returns
        // its default of 0.
        if (extras == null) {
            timeoutMillis = 0;
        }
        else {
            timeoutMillis = extras.getLong("bhaskar");
        }

        // requestWindowFeature must run before any content is set, so the title and fullscreen
        // flags come before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout rootLayout = new RelativeLayout(this);
        TextView loadingText = new TextView(this);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        loadingText.setText("Please wait, ad is loading...");
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        loadingText.setTextColor(Color.WHITE);
        // WRAP_CONTENT together with CENTER_IN_PARENT keeps the message centred inside the
        // MATCH_PARENT root layout.
        RelativeLayout.LayoutParams loadingTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootLayout.addView(loadingText, loadingTextParams);

        setContentView(rootLayout);

        // Wait the given time, then report back so the caller shows the ad
        new CountDownTimer(timeoutMillis,timeoutMillis) {
            // onTick does nothing. Only onFinish matters, and with the interval equal to the total
            // time, ticks carry no information.
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // The extra holds an empty string. handleActivityResult only checks the request code and
                // RESULT_OK, so nothing reads this value.
                Intent intent = new Intent();
                intent.putExtra("result", "");
                // handleActivityResult requires RESULT_OK before it calls showAd. finish() then
                // delivers this result to the activity that started meantime.
                setResult(RESULT_OK, intent);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
