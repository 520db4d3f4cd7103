/*
 * Stand-in for the Roku ECP client library (no registry serves it): an app launch, POST <url>/launch/<id>.
 */
package com.roku.request;

import com.roku.core.JakuRequestData;

public class LaunchAppRequest extends JakuRequestData {

    public LaunchAppRequest(String url, String appId) {
        super("POST", url + "/launch/" + appId);
    }
}
