/*
 * Shows a splash layout for 4000 ms, then opens MainActivity when the stored login flag is set and
 * LoginActivity otherwise, and finishes itself. The pending launch is posted on a Handler and
 * cancelled in onDestroy.
 */
package com.galderen.oapsschool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.galderen.oapsschool.R;
import com.galderen.oapsschool.sharepreference.SharePreferences;

public class SplashActivity extends AppCompatActivity {
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        handler = new Handler();
        /* Open the next activity and close this Splash-Screen after some seconds. */
        handler.postDelayed(new Runnable() {
            public void run() {
                if (SharePreferences.getInstance().getIsLogin()){ //if user is already logged in then open next activity
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                }
                // finish() takes the splash off the back stack, so pressing Back on the next
                // screen does not return here.
                finish();
            }
        }, 4000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so leaving before the delay ends stops the
        // next screen from opening.
        handler.removeCallbacksAndMessages(null);
    }
}
