/*
 * Holds one shared TV connection for the app, created on the first getInstance call and returned
 * to every later caller. After connecting, callers store the ConnectableDevice and its
 * MediaControl here and read them back. disconnect closes and drops the device, then posts a
 * "disconnect" Event on the default EventBus. getDeviceName builds a label by falling back from
 * DeviceCapabilities to the friendly name and then to the model name.
 */
package com.connectsdk;

import event.Event;
import app.device.DeviceCapabilities;

import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;

import org.greenrobot.eventbus.EventBus;

public class TVConnected {

    private ConnectableDevice connectableDevice;
    private MediaControl mediaControl;

    public boolean isConnectWeb;

    public float volume;

    private static TVConnected sTVConnected;

    public static TVConnected getInstance(){
        if(sTVConnected == null)
            sTVConnected = new TVConnected();
        return sTVConnected;
    }

    public void disconnect(){
        if(connectableDevice != null){
            connectableDevice.disconnect();
            connectableDevice = null;
        }
        // Posted even when no device was held, so subscribers get a disconnect event after every
        // call.
        EventBus.getDefault().post(new Event("disconnect"));
    }

    public ConnectableDevice getConnectableDevice() {
        return connectableDevice;
    }

    public String getDeviceName(){
        if(connectableDevice == null)
          return "no TV connection";

        String devName = DeviceCapabilities.getName(connectableDevice);

        // An empty string from getName counts as no name and falls through; a null return would
        // throw here.
        if(!devName.isEmpty())
          return devName;

        if(connectableDevice.getFriendlyName() != null)
            return connectableDevice.getFriendlyName();
        else
            return connectableDevice.getModelName();
    }

    public MediaControl getMediaControl() {
        return mediaControl;
    }

    /**
     * A device that is held but no longer connected reports false here, as does having no device
     * at all.
     */
    public boolean isConnected(){
        if(connectableDevice != null){
            return connectableDevice.isConnected();
        }
        else
            return false;
    }

    public void setConnectableDevice(ConnectableDevice dev) {
        // dev must be non-null because toString is called before the assignment; disconnect is the
        // path that clears the field.
        Log.e("TAG01","setConnectableDevice: "+dev.toString());
        connectableDevice = dev;
    }

    /**
     * Kept apart from the device: disconnect does not reset this reference.
     */
    public void setMediaControl(MediaControl mediaControl) {
        this.mediaControl = mediaControl;
    }
}
