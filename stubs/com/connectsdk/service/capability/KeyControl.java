// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): the remote
// keys of a TV, with the LG keys and number keys this app's copy of the SDK had.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface KeyControl {
    enum mNumKeyCode { NUM_0, NUM_1, NUM_2, NUM_3, NUM_4, NUM_5, NUM_6, NUM_7, NUM_8, NUM_9, ENTER }

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void exitLG(ResponseListener<Object> listener);

    void guideLG(ResponseListener<Object> listener);

    void settingLG(ResponseListener<Object> listener);

    void power(ResponseListener<Object> listener);

    void sendKeyCode(mNumKeyCode keyCode, ResponseListener<Object> listener);
}
