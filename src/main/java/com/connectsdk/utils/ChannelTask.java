/*
 * Fetches the installed channel list from the device URL given by CommandHelper, as a Callable for
 * an executor. An IOException is printed and turned into an empty list, so a failed query returns
 * a list rather than throwing.
 */
package com.connectsdk.utils;

import android.content.Context;

import com.roku.api.QueryRequests;
import com.roku.model.Channel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ChannelTask implements Callable {

    private Context context;

    public ChannelTask(Context ctx){
        this.context = ctx;
    }

    @Override
    public List<Channel> call() {
        try {
            List<Channel> channels = QueryRequests.queryAppsRequest(CommandHelper.getDeviceURL(context));
            return channels;
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }

    }
}
