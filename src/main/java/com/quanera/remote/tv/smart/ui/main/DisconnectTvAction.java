/*
 * Runs as a no-argument Kotlin function that disconnects the shared TVConnected session and
 * refreshes the main screen's cast icon. The icon comes from isConnected, read after disconnect()
 * returns: ic_connect if still reported connected, ic_disconnect otherwise.
 */
package com.quanera.remote.tv.smart.ui.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.binding.MainScreenBinding;

import com.connectsdk.TVConnected;
import com.quanera.remote.tv.smart.R;

import kotlin.Unit;

public final class DisconnectTvAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public DisconnectTvAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TVConnected.getInstance().disconnect();
        ((MainScreenBinding) activity.getBinding()).appBar.ivCast.setImageResource(
                TVConnected.getInstance().isConnected() ? R.drawable.ic_connect : R.drawable.ic_disconnect
        );
        return Unit.INSTANCE;
    }
}
