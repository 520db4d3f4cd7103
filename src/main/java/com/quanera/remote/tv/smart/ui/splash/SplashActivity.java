/*
 * Launch screen that clears the AppStateHolder splash flag and closes itself when the launcher
 * starts it on top of an existing task. It posts SplashNextStep to run on the main thread after
 * three seconds.
 */
package com.quanera.remote.tv.smart.ui.splash;

import com.quanera.remote.tv.smart.R;

import app.base.BindingActivity;
import app.binding.SplashBinding;

import kotlin.text.StringsKt;

import android.os.Handler;
import android.os.Looper;


import app.state.AppStateHolder;

public final class SplashActivity extends BindingActivity<SplashBinding> {
    public static final int defaultFlag = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void setupViews() {
        AppStateHolder.isSplashShowing = false;

        // A repeated launcher start into an existing task just closes this instance
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER") &&
                getIntent().getAction() != null && StringsKt.equals(getIntent().getAction(), "android.intent.action.MAIN", false)) {
            // The action comparison is case-sensitive because ignoreCase is false. An intent with
            // no action, or one that is not a launcher start, never matches, so the screen stays.
            finish();
        }
    }

    @Override
    public final void onReady() {
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNextStep(this), 3000L);  // 3000 milliseconds = 3 seconds delay
    }

 @Override
    public final void onBackPressed() {
        finishWithAnimation();
    }
}
