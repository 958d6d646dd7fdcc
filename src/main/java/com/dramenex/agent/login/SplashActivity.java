/*
 * Shows the splash layout and then either asks for privacy consent or, once consent is stored,
 * waits 1.5 seconds and opens the login or main screen. Consent counts as given when the stored
 * protocol value is non-empty. The main screen needs both a stored token and stored user info;
 * otherwise login opens. onDestroy removes any pending callback so that navigation cannot fire
 * after the activity is gone.
 */
package com.dramenex.agent.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.dramenex.agent.R;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.dialog.PrivacyDialog;
import com.dramenex.agent.utils.SPManager;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    private Runnable runnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler = new Handler();

        // Any non-empty stored protocol value counts as consent; its content is not checked.
        boolean isAgree = !TextUtils.isEmpty(SPManager.getInstance().getProtocol());
        if (!isAgree) {//未同意隐私条例
            // This branch schedules no navigation, so the splash stays on screen while the dialog
            // is shown.
            PrivacyDialog.newInstance().show(getSupportFragmentManager(), "dialog");
        }else {

            runnable = new Runnable() {
                @Override
                public void run() {
                    // Either value missing sends the user to login; for example, a saved token
                    // with empty user info still opens LoginActivity.
                    if (TextUtils.isEmpty(SPManager.getInstance().getToken()) || TextUtils.isEmpty(SPManager.getInstance().getUserInfoJson())) {
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    // Finishing removes the splash from the back stack, so pressing back from the
                    // next screen does not return here.
                    finish();
                }
            };
            handler.postDelayed(runnable,1500);
        }

    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every callback and message posted to this handler, including
            // the pending 1500 ms navigation.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }



}
