// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): one app of a
// stand-in TV's app list, as Launcher.getAppList hands it out.
package com.connectsdk.core;

public class AppInfo {
    private final String id;

    public AppInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The stand-in TV's setting lists its apps by id alone, so an app's id is its name too. */
    public String getName() {
        return id;
    }
}
