/*
 * Moves from the splash screen to MainActivity: it starts the main screen, then finishes the
 * splash so Back does not return to it.
 */
package com.melmelio.barisal_board;

import android.content.Intent;
import android.util.Log;

class OpenMainRunnable implements Runnable {
    final SplashScreen splashScreen;

    OpenMainRunnable(SplashScreen splashScreen){
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashScreen,
                MainActivity.class);
        Log.d("Kiran ---------", "activity start where?" );
        splashScreen.startActivity(intent);
        splashScreen.finish();
    }
}
