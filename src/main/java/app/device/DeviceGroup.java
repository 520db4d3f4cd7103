package app.device;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;

/** One row of the search screen: the entries of one TV, under its name. */
public final class DeviceGroup {
    public final ArrayList<ConnectableDevice> devices;
    public final String name;

    public DeviceGroup(ArrayList<ConnectableDevice> devices, String name) {
        this.devices = devices;
        this.name = name;
    }
}
