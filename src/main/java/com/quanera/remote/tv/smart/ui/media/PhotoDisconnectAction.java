package com.quanera.remote.tv.smart.ui.media;

import E4.a_2;

import F4.j_2;

import com.connectsdk.TVConnected;

import u4.f_2;

/**
 * Drops the TV link from the photo screen, then has the screen redraw its cast icon.
 */
public final class PhotoDisconnectAction extends j_2 implements a_2 {
    public final PhotoActivity activity;

    public PhotoDisconnectAction(PhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object i() {
        TVConnected.getInstance().disconnect();
        int flag = PhotoActivity.defaultFlag;
        activity.updateCastIcon();
        return f_2.a;
    }
}
