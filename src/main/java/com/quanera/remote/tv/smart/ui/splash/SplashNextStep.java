package com.quanera.remote.tv.smart.ui.splash;

import android.content.Context;

import com.quanera.remote.tv.smart.ui.language.LanguageActivity;
import com.quanera.remote.tv.smart.ui.main.MainActivity;

/**
 * Runs once the splash delay is over: the first run goes to the language picker, later runs
 * (MainActivity has stored SESSION_OPEN_APP) straight to the main screen.
 */
public final class SplashNextStep implements Runnable {
    public final SplashActivity activity;

    public SplashNextStep(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        boolean opened = activity.getSharedPreferences("SESSION_OPEN_APP", Context.MODE_PRIVATE).getBoolean("SESSION_OPEN_APP", false);
        activity.startActivityWithAnimation(opened ? MainActivity.class : LanguageActivity.class, null);
        activity.finish();
    }
}
