/*
 * Stand-in for the Roku ECP client library (no registry serves it): a key press, POST <url>/keypress/<key>.
 */
package com.roku.request;

import com.roku.core.JakuRequestData;

public class KeypressRequest extends JakuRequestData {

    public KeypressRequest(String url, String key) {
        super("POST", url + "/keypress/" + key);
    }
}
