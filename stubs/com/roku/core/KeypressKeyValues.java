/*
 * Stand-in for the Roku ECP client library (no registry serves it): the remote keys the app sends,
 * each with its ECP key name.
 */
package com.roku.core;

public enum KeypressKeyValues {
    UP("Up"),
    DOWN("Down"),
    LEFT("Left"),
    RIGHT("Right"),
    SELECT("Select"),
    BACK("Back"),
    HOME("Home"),
    INFO("Info"),
    PLAY("Play"),
    REV("Rev"),
    FWD("Fwd"),
    VOLUME_UP("VolumeUp"),
    VOLUME_DOWN("VolumeDown"),
    VOLUME_MUTE("VolumeMute"),
    CHANNELUP("ChannelUp"),
    CHANNELDOWN("ChannelDown");

    private final String value;

    KeypressKeyValues(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
