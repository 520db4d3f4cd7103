/*
 * Runs a deferred action selected by kind, casting owner and payload inside run. Only kind 6 does
 * anything: it stores the payload as the current TV device, posts a "key_connect" event on the
 * default event bus, sets the shared connected flag, marks the search screen ready and closes it.
 * Any other kind returns without effect.
 */
package app.dispatch;

import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;
import com.connectsdk.TVConnected;
import com.connectsdk.device.ConnectableDevice;

import app.media2.ConnectionFlags;
import event.Event;

import org.greenrobot.eventbus.EventBus;

public final class ActionRunnable implements Runnable {
    
    /**
     * Selects the branch in run: 6, a TV got connected from the search screen.
     */
    public final int         kind;
    /**
     * For kind 6 this must be a SearchDeviceActivity and payload a ConnectableDevice, or the casts
     * in run throw ClassCastException.
     */
    public final Object      owner;
    public final Object      payload;
    
    public ActionRunnable(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
	    switch (this.kind) {
            case 6: {
                SearchDeviceActivity searchDeviceActivity   = (SearchDeviceActivity) owner;
                ConnectableDevice    connectableDevice      = (ConnectableDevice) payload;
                TVConnected.getInstance().setConnectableDevice(connectableDevice);
                EventBus.getDefault().post(new Event("key_connect"));
                ConnectionFlags.connected.setValue(Boolean.TRUE);
                searchDeviceActivity.setReadyNotified(true);
                searchDeviceActivity.onBackPressed();
                return;
            }
    	} 
    }
}
