package com.quanera.remote.tv.smart.ui.media;

import E4.a_2;

import F4.j_2;

import com.connectsdk.TVConnected;

import u4.f_2;

/**
 * Same as the photo variant: disconnect runs first, so updateCastIcon sees the new connection
 * state.
 */
public final class VideoDisconnectAction extends j_2 implements a_2 {
    public final VideoActivity activity;

    public VideoDisconnectAction(VideoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object i() {
        TVConnected.getInstance().disconnect();
        int flag = VideoActivity.defaultFlag;
        activity.updateCastIcon();
        return f_2.a;
    }
}
