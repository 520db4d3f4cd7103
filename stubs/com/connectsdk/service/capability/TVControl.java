// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): a TV's
// channels and program list.
package com.connectsdk.service.capability;

import com.connectsdk.core.ProgramList;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface TVControl {
    interface ProgramListListener extends ResponseListener<ProgramList> {
    }

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);

    void getProgramList(ProgramListListener listener);
}
