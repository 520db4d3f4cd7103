package com.quanera.remote.tv.smart.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The inner "data" of a Samsung app list: the apps themselves. */
public class ChannelsDataModel {
    @SerializedName("data")
    private ArrayList<ChannelModel> dataChannels;

    public ArrayList<ChannelModel> getDataChannels() {
        return dataChannels;
    }
}
