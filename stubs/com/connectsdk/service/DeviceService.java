// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): the service
// of one TV listed in the "connectsdk.tvs" setting (see DiscoveryManager), and the stand-in TV
// behind it. The TV keeps the state that the commands it gets leave (running app, play state, what
// it shows or plays) and a record of each command, which tests and runs read; its app and program lists come from the setting. It answers only the capabilities
// that its kind of service has.
package com.connectsdk.service;

import android.util.Log;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.ProgramList;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeviceService implements KeyControl, VolumeControl, MediaControl, MediaPlayer, PowerControl, TVControl, Launcher {
    /**
     * Only FIRST_SCREEN and PIN_CODE exist here; the Connect SDK's PairingType also has NONE and
     * MIXED.
     */
    public enum PairingType { FIRST_SCREEN, PIN_CODE }

    /** The service id of the setting, e.g. "webOS TV", "Roku", "DLNA", "DIAL", "FireTV". */
    public final String id;
    /** The code the TV shows for pairing, or null when it connects without one. */
    public final String pin;
    /** True when the TV asks its viewer to accept the phone on the TV screen ("pair=prompt"). */
    public final boolean prompt;
    public final List<String> apps = new ArrayList<>();
    public final List<String> programs = new ArrayList<>();
    public final List<Class<?>> capabilities;
    public final List<String> commands = Collections.synchronizedList(new ArrayList<>());

    public volatile String runningApp;
    public volatile PlayStateStatus playState = PlayStateStatus.Idle;
    public volatile String mediaUrl;
    public volatile byte[] mediaBytes;

    /** options: "pin=1234", "pair=prompt", "apps=netflix,youtube.leanback.v4", "programs=News,Movies". */
    public DeviceService(String id, String... options) {
        this.id = id;
        String pinOption = null;
        boolean promptOption = false;
        for (String option : options) {
            String value = option.substring(option.indexOf('=') + 1).trim();
            if (option.startsWith("pin=")) {
                pinOption = value;
            } else if (option.equals("pair=prompt")) {
                promptOption = true;
            } else if (option.startsWith("apps=")) {
                apps.addAll(Arrays.asList(value.split(",")));
            } else if (option.startsWith("programs=")) {
                programs.addAll(Arrays.asList(value.split(",")));
            }
        }
        pin = pinOption;
        prompt = promptOption;
        capabilities = capabilitiesOf(id);
    }

    private static List<Class<?>> capabilitiesOf(String id) {
        switch (id) {
            case "webOS TV":
                return Arrays.asList(KeyControl.class, VolumeControl.class, MediaControl.class, MediaPlayer.class,
                        PowerControl.class, TVControl.class, Launcher.class);
            case "Roku":
                return Arrays.asList(KeyControl.class, Launcher.class, MediaControl.class, MediaPlayer.class);
            case "DIAL":
                return Arrays.<Class<?>>asList(Launcher.class);
            case "FireTV":
                return Arrays.asList(MediaControl.class, MediaPlayer.class);
            default: // DLNA, and the Samsung and Sony sets as media renderers
                return Arrays.asList(MediaControl.class, MediaPlayer.class, VolumeControl.class);
        }
    }

    public void record(String command) {
        commands.add(command);
        Log.i("StandInTV", id + ": " + command);
    }

    private static <T> void reply(ResponseListener<T> listener, T value) {
        if (listener != null) {
            Util.runOnUI(() -> listener.onSuccess(value));
        }
    }

    private static void fail(ResponseListener<?> listener, String message) {
        if (listener != null) {
            Util.runOnUI(() -> listener.onError(new ServiceCommandError(message)));
        }
    }

    /**
     * Key, volume, power and channel commands are only recorded and answered with success, whereas
     * the Connect SDK services send them to the TV.
     */
    private void acknowledge(String command, ResponseListener<Object> listener) {
        record(command);
        reply(listener, null);
    }

    @Override public void up(ResponseListener<Object> listener) { acknowledge("up", listener); }

    @Override public void down(ResponseListener<Object> listener) { acknowledge("down", listener); }

    @Override public void left(ResponseListener<Object> listener) { acknowledge("left", listener); }

    @Override public void right(ResponseListener<Object> listener) { acknowledge("right", listener); }

    @Override public void guideLG(ResponseListener<Object> listener) { acknowledge("guide", listener); }

    @Override public void settingLG(ResponseListener<Object> listener) { acknowledge("settings", listener); }

    @Override public void sendKeyCode(mNumKeyCode keyCode, ResponseListener<Object> listener) { acknowledge(keyCode.name(), listener); }

    @Override
    public void home(ResponseListener<Object> listener) {
        runningApp = null;
        acknowledge("home", listener);
    }

    @Override
    public void exitLG(ResponseListener<Object> listener) {
        runningApp = null;
        acknowledge("exit", listener);
    }

    @Override public void power(ResponseListener<Object> listener) { acknowledge("power", listener); }

    @Override public void powerOff(ResponseListener<Object> listener) { acknowledge("powerOff", listener); }

    @Override public void powerOn(ResponseListener<Object> listener) { acknowledge("powerOn", listener); }

    @Override public void setVolume(float volume, ResponseListener<Object> listener) { acknowledge("setVolume " + volume, listener); }

    @Override public void setMute(boolean mute, ResponseListener<Object> listener) { acknowledge("setMute " + mute, listener); }

    @Override public void channelUp(ResponseListener<Object> listener) { acknowledge("channelUp", listener); }

    @Override public void channelDown(ResponseListener<Object> listener) { acknowledge("channelDown", listener); }

    @Override
    public void getProgramList(ProgramListListener listener) {
        record("getProgramList");
        reply(listener, new ProgramList(new ArrayList<>(programs)));
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        playState = PlayStateStatus.Playing;
        acknowledge("play", listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        playState = PlayStateStatus.Paused;
        acknowledge("pause", listener);
    }

    @Override public void next(ResponseListener<Object> listener) { acknowledge("next", listener); }

    @Override public void previous(ResponseListener<Object> listener) { acknowledge("previous", listener); }

    @Override
    public void getPlayState(PlayStateListener listener) {
        record("getPlayState");
        reply(listener, playState);
    }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        // Succeeds only for ids listed by the apps= option and fails otherwise, instead of asking
        // a TV to launch the app.
        record("launchApp " + appId);
        if (apps.contains(appId)) {
            runningApp = appId;
            reply(listener, new LaunchSession(appId));
        } else {
            fail(listener, "no app " + appId + " on the TV");
        }
    }

    @Override
    public void getAppList(AppListListener listener) {
        record("getAppList");
        List<AppInfo> list = new ArrayList<>();
        for (String app : apps) {
            list.add(new AppInfo(app));
        }
        reply(listener, list);
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        fetch("displayImage", mediaInfo, PlayStateStatus.Idle, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        // shouldLoop is ignored here.
        fetch("playMedia", mediaInfo, PlayStateStatus.Playing, listener);
    }

    /** Fetches the URL as a TV would, off the main thread; shows it and answers success only if that works. */
    private void fetch(String command, MediaInfo mediaInfo, PlayStateStatus state, LaunchListener listener) {
        record(command + " " + mediaInfo.url);
        // The phone itself downloads the whole media body on a new thread and answers only after
        // that, whereas with the Connect SDK the TV fetches the media.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(mediaInfo.url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    mediaBytes = in.readAllBytes();
                } finally {
                    connection.disconnect();
                }
                mediaUrl = mediaInfo.url;
                playState = state;
                reply(listener, new MediaLaunchObject(capabilities.contains(MediaControl.class) ? this : null));
            } catch (Exception e) {
                fail(listener, "cannot fetch " + mediaInfo.url + ": " + e);
            }
        }).start();
    }
}
