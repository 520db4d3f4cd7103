// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): Util.runOnUI.
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

public final class Util {
    /** Posts the runnable to the main thread, where the SDK's callers touch their views. */
    public static void runOnUI(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
