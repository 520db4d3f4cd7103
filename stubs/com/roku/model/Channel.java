/*
 * Stand-in for the Roku ECP client library (no registry serves it): one app (channel) installed on the TV.
 */
package com.roku.model;

public class Channel {

    private final String id;

    public Channel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
