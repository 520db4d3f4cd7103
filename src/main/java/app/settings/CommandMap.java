package app.settings;

import java.util.HashMap;
import java.util.Map;

/**
 * The Samsung TV's key names for the Android-style names the remote keys pass. A name that is not
 * listed (KEY_SOURCE, KEY_INFO, KEY_CH_LIST) already is the TV's and is sent unchanged.
 */
public final class CommandMap {

    private static final Map<String, String> COMMANDS = new HashMap<>();

    static {
        COMMANDS.put("KEYCODE_POWER", "KEY_POWER");
        COMMANDS.put("KEYCODE_VOLUME_UP", "KEY_VOLUP");
        COMMANDS.put("KEYCODE_VOLUME_DOWN", "KEY_VOLDOWN");
        COMMANDS.put("KEYCODE_VOLUME_MUTE", "KEY_MUTE");
        COMMANDS.put("KEYCODE_CHANNEL_UP", "KEY_CHUP");
        COMMANDS.put("KEYCODE_CHANNEL_DOWN", "KEY_CHDOWN");
        COMMANDS.put("KEYCODE_MEDIA_NEXT", "KEY_FF");
        COMMANDS.put("KEYCODE_MEDIA_PREVIOUS", "KEY_REWIND");
        COMMANDS.put("KEYCODE_MEDIA_PLAY_PAUSE", "KEY_PLAY");
        COMMANDS.put("KEYCODE_DPAD_UP", "KEY_UP");
        COMMANDS.put("KEYCODE_DPAD_DOWN", "KEY_DOWN");
        COMMANDS.put("KEYCODE_DPAD_LEFT", "KEY_LEFT");
        COMMANDS.put("KEYCODE_DPAD_RIGHT", "KEY_RIGHT");
        COMMANDS.put("KEYCODE_ENTER", "KEY_ENTER");
        COMMANDS.put("KEYCODE_BACK", "KEY_RETURN");
        COMMANDS.put("KEYCODE_ESCAPE", "KEY_EXIT");
        COMMANDS.put("KEYCODE_HOME", "KEY_HOME");
        COMMANDS.put("VTOOLS", "KEY_TOOLS");
        for (int digit = 0; digit <= 9; digit++) {
            COMMANDS.put("KEYCODE_" + digit, "KEY_" + digit);
        }
    }

    private CommandMap() {
    }

    public static Map<String, String> getCommands() {
        return COMMANDS;
    }
}
