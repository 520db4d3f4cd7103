package com.quanera.remote.tv.smart.ui.main;

import E4.a_2;

import F4.j_2;

import app.binding.MainScreenBinding;

import com.connectsdk.TVConnected;

import u4.f_2;

/**
 * Drops the TV link from the main screen.
 */
public final class DisconnectTvAction extends j_2 implements a_2 {
    public final MainActivity activity;

    public DisconnectTvAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object i() {
        // The icon is then picked from isConnected(), so it shows the real state even if the
        // disconnect did not take.
        TVConnected.getInstance().disconnect();
        int flag = MainActivity.defaultFlag;
        ((MainScreenBinding) activity.getBinding()).bottomBar.ivCast.setImageResource(
                TVConnected.getInstance().isConnected() ? 2131165411 : 2131165412
        );
        return f_2.a;
    }
}
