// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): a TV's apps,
// listed and launched by id.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.List;

public interface Launcher {
    interface AppLaunchListener extends ResponseListener<LaunchSession> {
    }

    interface AppListListener extends ResponseListener<List<AppInfo>> {
    }

    void launchApp(String appId, AppLaunchListener listener);

    void getAppList(AppListListener listener);
}
