// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): one TV entry
// of the "connectsdk.tvs" setting (see DiscoveryManager), with its one service. It connects, asking
// for the PIN that its TV shows when the setting gives one, or for its viewer's accept on the TV
// ("pair=prompt"), disconnects, and hands out the capabilities of its service, whose stand-in TV
// carries them out.
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    /** How long the viewer of a "pair=prompt" TV takes to accept the phone. */
    public static final long ACCEPT_DELAY_MS = 2000;
    /** The service and the stand-in TV behind it. */
    public final DeviceService service;
    private final String friendlyName;
    private final String modelName;
    private final String ipAddress;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType;
    private volatile boolean connected;

    /** entry: "name|model|service id|address" followed by "|pin=…", "|pair=prompt", "|apps=…", "|programs=…" as wanted. */
    public ConnectableDevice(String entry) {
        String[] fields = entry.split("\\|");
        friendlyName = fields[0].trim();
        modelName = fields[1].trim();
        ipAddress = fields[3].trim();
        service = new DeviceService(fields[2].trim(), Arrays.copyOfRange(fields, 4, fields.length));
    }

    /** Starts with the service id, so that DIAL entries are told apart by it. */
    public String getId() {
        return service.id + ":" + friendlyName + "@" + ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getServiceId() {
        return service.id;
    }

    public String getConnectedServiceNames() {
        return service.id;
    }

    public <T> T getCapability(Class<T> capability) {
        return service.capabilities.contains(capability) ? capability.cast(service) : null;
    }

    /** "MediaPlayer.Subtitle.WebVTT" and the like: the stand-in TV does all of a capability that it has. */
    public boolean hasCapability(String capability) {
        String name = capability.split("\\.")[0];
        for (Class<?> c : service.capabilities) {
            if (c.getSimpleName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** null: the pairing that the TV asks for. */
    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        service.record("connect");
        if (connected || (service.pin == null && !service.prompt)) {
            ready();
        } else if (DiscoveryManager.getInstance().getPairingLevel() == DiscoveryManager.PairingLevel.OFF) {
            failed("the TV asks for pairing, and pairing is off");
        } else {
            Log.i("StandInTV", friendlyName + (service.prompt ? " asks its viewer to accept the phone" : " shows the pairing code " + service.pin));
            DeviceService.PairingType type = pairingType != null ? pairingType
                    : service.prompt ? DeviceService.PairingType.FIRST_SCREEN : DeviceService.PairingType.PIN_CODE;
            for (ConnectableDeviceListener listener : listeners) {
                Util.runOnUI(() -> listener.onPairingRequired(this, service, type));
            }
            if (service.prompt) { // the viewer accepts on the TV a little later
                new Handler(Looper.getMainLooper()).postDelayed(this::ready, ACCEPT_DELAY_MS);
            }
        }
    }

    public void sendPairingKey(String key) {
        service.record("sendPairingKey " + key);
        if (service.pin != null && service.pin.equals(key)) {
            ready();
        } else {
            failed("wrong pairing key");
        }
    }

    public void disconnect() {
        service.record("disconnect");
        connected = false;
        for (ConnectableDeviceListener listener : listeners) {
            Util.runOnUI(() -> listener.onDeviceDisconnected(this));
        }
    }

    private void ready() {
        connected = true;
        for (ConnectableDeviceListener listener : listeners) {
            Util.runOnUI(() -> listener.onDeviceReady(this));
        }
    }

    private void failed(String message) {
        for (ConnectableDeviceListener listener : listeners) {
            Util.runOnUI(() -> listener.onConnectionFailed(this, new ServiceCommandError(message)));
        }
    }
}
