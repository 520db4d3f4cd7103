/*
 * Runs as a no-argument Kotlin function that disconnects the shared TVConnected session. The
 * owning PhotoActivity then refreshes its cast icon, only after the disconnect call has returned.
 */
package com.quanera.remote.tv.smart.ui.media;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.connectsdk.TVConnected;

import kotlin.Unit;

public final class PhotoDisconnectAction extends Lambda implements Function0 {
    public final PhotoActivity activity;

    public PhotoDisconnectAction(PhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TVConnected.getInstance().disconnect();
        activity.updateCastIcon();
        return Unit.INSTANCE;
    }
}
