package app.device;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.Launcher;

/**
 * Tells a TV's brand from its service id or, as the search screen's grouping does, from a word in
 * its name; a null device (no TV) is none of them.
 */
public final class DeviceCapabilities {
    private static boolean is(ConnectableDevice device, String serviceId, String nameWord) {
        if (device == null) {
            return false;
        }
        String name = device.getFriendlyName();
        return serviceId.equals(device.getServiceId()) || (name != null && name.contains(nameWord));
    }

    public static boolean isSamsung(ConnectableDevice device) {
        return is(device, "Samsung", "Samsung");
    }

    public static boolean isLg(ConnectableDevice device) {
        return is(device, "webOS TV", "LG");
    }

    public static boolean isRoku(ConnectableDevice device) {
        return is(device, "Roku", "Roku");
    }

    /** A Fire TV, driven through its ADB shell. */
    public static boolean isFireTv(ConnectableDevice device) {
        return is(device, "FireTV", "FireTV");
    }

    public static boolean isSony(ConnectableDevice device) {
        return is(device, "Sony", "Sony");
    }

    public static boolean isLauncherSupported(ConnectableDevice device) {
        return device != null && device.getCapability(Launcher.class) != null;
    }

    /** The brand's name, "" for a TV of no known brand. */
    public static String getName(ConnectableDevice device) {
        return isSamsung(device) ? "Samsung" : isLg(device) ? "LG" : isRoku(device) ? "Roku"
                : isFireTv(device) ? "Fire TV" : isSony(device) ? "Sony" : "";
    }
}
