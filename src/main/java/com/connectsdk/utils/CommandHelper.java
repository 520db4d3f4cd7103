/*
 * Builds URLs from the IP address of the device TVConnected holds; the icon URL extends the device
 * URL, so both follow whichever device is current.
 */
package com.connectsdk.utils;

import android.content.Context;

import com.connectsdk.TVConnected;

/** Addresses of the connected Roku TV's ECP service (port 8060). */
public final class CommandHelper {

    private CommandHelper() {
    }

    public static String getDeviceURL(Context context) {
        return "http://" + TVConnected.getInstance().getConnectableDevice().getIpAddress() + ":8060";
    }

    public static String getIconURL(Context context, String channelId) {
        // A channelId of "12" gives the device URL followed by "/query/icon/12".
        return getDeviceURL(context) + "/query/icon/" + channelId;
    }
}
