package com.quanera.remote.tv.smart.data.model;

/** A Samsung TV's app list as JSON gives it: {"data":{"data":[{"appId":…},…]}}. */
public class ChannelSamsungModel {
    private ChannelsDataModel data;

    public ChannelsDataModel getData() {
        return data;
    }
}
