// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): a TV's
// volume, 0..1, and mute.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
    void setVolume(float volume, ResponseListener<Object> listener);

    void setMute(boolean mute, ResponseListener<Object> listener);
}
