/*
 * Launcher activity that shows a single colored full-screen view and posts the next step with a
 * two-second delay. The test waits three seconds and expects it to be finishing.
 */
package com.melmelio.barisal_board;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public class SplashScreen extends Activity {

    // Shows a plain splash, then opens MainActivity after a short delay.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(Color.parseColor("#0E4972"));
        setContentView(splash);
        // Handler() binds to this thread's looper, so the runnable later runs on the UI thread.
        new Handler().postDelayed(new OpenMainRunnable(this), 2000);
    }
}
