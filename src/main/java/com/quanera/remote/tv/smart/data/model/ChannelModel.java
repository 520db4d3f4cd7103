package com.quanera.remote.tv.smart.data.model;

/** One Samsung app tile: the TV's app id, which a tap launches, and its logo. */
public class ChannelModel {
    public String appId;
    public int imageRes;

    public ChannelModel(String appId, int imageRes) {
        this.appId = appId;
        this.imageRes = imageRes;
    }
}
