// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): the app
// that a Launcher started on a TV.
package com.connectsdk.service.sessions;

public class LaunchSession {
    public final String appId;

    public LaunchSession(String appId) {
        this.appId = appId;
    }
}
