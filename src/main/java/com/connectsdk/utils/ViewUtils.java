package com.connectsdk.utils;

import android.os.VibrationEffect;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

/**
 * The ViewUtils class provides various utility functions.
 */
public class ViewUtils {

    private static final long[] VIBRATE_PATTERN = { 500, 500 };

    /**
     * Triggers haptic feedback as a short vibration if haptic feedback is on. Will do nothing if
     * off.
     */
    public static void provideHapticFeedback(final Context context) {
        // Any exception, such as a null vibrator service, is printed and swallowed so feedback
        // never fails the caller.
        try {
            // The preference defaults to true, so this vibrates unless haptics were turned off.
            if (SharefUtils.getInstance(context).getHapticFeedBack()) {
                final Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vb.vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like {@link #provideHapticFeedback(Context)}, but uses a vibration effect on API 26 and above.
     */
    public static void provideHapticFeedback(final Context context, int len) {
        try {
            if (SharefUtils.getInstance(context).getHapticFeedBack()) {
                Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // VibrationEffect needs API 26; older devices fall back to a plain 100 ms pulse.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vb.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vb.vibrate(100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ViewUtils() { };

}
