package com.quanera.remote.tv.smart.ui.splash;

import app.base.BindingActivity;
import app.binding.SplashBinding;

import M4.h_2;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.l_2;

import state.AppStateHolder;

/**
 * Launch screen that moves on after a fixed delay.
 */
public final class SplashActivity extends BindingActivity<SplashBinding> {
    public static final int defaultFlag = 0;

    @Override
    public final int getLayoutId() {
        return 2131492902;
    }

    @Override
    public final void setupViews() {
        AppStateHolder.isSplashShowing = false;

        // A repeated launcher start into an existing task just closes this instance
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER") &&
                getIntent().getAction() != null && h_2.Y0(getIntent().getAction(), "android.intent.action.MAIN", false)) {
            finish();
        }
    }

    @Override
    public final void onReady() {
        // The next step runs on the main thread 3000 ms after onReady, and nothing here cancels
        // it.
        new Handler(Looper.getMainLooper()).postDelayed(new l_2(15, this), 3000L);  // 3000 milliseconds = 3 seconds delay
    }

 @Override
    public final void onBackPressed() {
        finishWithAnimation();
    }
}
