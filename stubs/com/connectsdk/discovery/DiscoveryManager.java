// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): discovery
// does not search the network, it reports the TVs listed in the system property "connectsdk.tvs":
// entries split by ';', each "name|model|service id|address", then optionally "|pin=1234" (the TV
// asks for that PIN when connecting), "|pair=prompt" (the TV asks its viewer to accept the phone),
// "|apps=id,id" and "|programs=name,name" (its lists), e.g.
//   -Dconnectsdk.tvs="LG TV|OLED55|webOS TV|127.0.0.1|pin=1234|apps=netflix;Roku TV|3930X|Roku|127.0.0.1"
// Runs and tests point the addresses at this machine.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    private static DiscoveryManager instance;

    private final Map<String, ConnectableDevice> compatibleDevices = new LinkedHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> unregisteredServices = new HashSet<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean started;

    public static void init(Context context) {
        instance = new DiscoveryManager();
    }

    public static DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DiscoveryManager.init(context) was not called");
        }
        return instance;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return compatibleDevices;
    }

    /**
     * Later searches leave out the entries of that service (a service class is named after its id:
     * DIALService, "DIAL"). Services are taken on by the first start, so before it there is none to
     * leave out.
     */
    public void unregisterDeviceService(Class<?> deviceServiceClass, Class<?> discoveryProviderClass) {
        if (started) {
            unregisteredServices.add(deviceServiceClass.getSimpleName());
        }
    }

    /** Reports each listed TV that is not known yet; an entry that cannot be read fails the search. */
    public void start() {
        started = true;
        for (String entry : System.getProperty("connectsdk.tvs", "").split(";")) {
            if (entry.trim().isEmpty()) {
                continue;
            }
            ConnectableDevice device;
            try {
                device = new ConnectableDevice(entry);
            } catch (RuntimeException e) {
                for (DiscoveryManagerListener listener : listeners) {
                    listener.onDiscoveryFailed(this, new ServiceCommandError("bad TV entry: " + entry));
                }
                continue;
            }
            if (unregisteredServices.contains(device.getServiceId() + "Service")
                    || compatibleDevices.containsKey(device.getId())) {
                continue;
            }
            compatibleDevices.put(device.getId(), device);
            for (DiscoveryManagerListener listener : listeners) {
                listener.onDeviceAdded(this, device);
            }
        }
    }
}
