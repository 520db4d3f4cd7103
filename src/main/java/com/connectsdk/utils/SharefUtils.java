/*
 * Keeps a few app settings in Android SharedPreferences. Each setter writes one key with apply(),
 * which updates memory at once and saves to disk in the background, and each getter returns a
 * fixed default when its key is absent. Rate access is static and takes a Context on every call.
 * Language, haptic and is_iap_old access goes through an instance tied to the Context it was built
 * with, usually the shared one from getInstance.
 */
package com.connectsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings live in three preference files: "data" for the rate flag, "settings" for language
 * and haptics, and "check" for the purchase flag.
 */
public class SharefUtils {
    /**
     * Shared instance created lazily by getInstance; it keeps whatever Context the first caller
     * passed.
     */
    private static SharefUtils sharefUtils;
    private Context context;

    private static String appPreferencesName = "settings";


    public SharefUtils(Context context) {
        this.context = context;
    }

    /**
     * Not synchronized: the first call stores its context, and later calls ignore their argument
     * and return the cached instance.
     */
    public static SharefUtils getInstance(Context context) {
        if (sharefUtils == null) {
            sharefUtils = new SharefUtils(context);
        }
        return sharefUtils;
    }

    public static boolean getRate(Context context) {
        SharedPreferences sharedPreferences = context.
                getSharedPreferences("data", Context.MODE_PRIVATE);
        // Defaults to false until setRate has stored a value.
        return sharedPreferences.getBoolean("rate", false);
    }

    public static void setRate(Context context, boolean isRate) {
        SharedPreferences sharedPreferences = context.
                getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("rate", isRate);
        edit.apply();
    }

    public void setKeyLanguage(String language) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(appPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("key_language", language);
        edit.apply();
    }


    public String getKeyLanguage() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(appPreferencesName, Context.MODE_PRIVATE);
        // Returns an empty string when no language has been saved.
        return sharedPreferences.getString("key_language", "");
    }


    public void setHapticFeedBack(boolean enabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(appPreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("haptic_feedback", enabled);
        edit.apply();
    }

    public boolean getHapticFeedBack() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(appPreferencesName, Context.MODE_PRIVATE);
        // Haptic feedback counts as on until it is explicitly turned off.
        return sharedPreferences.getBoolean("haptic_feedback", true);
    }
    public void setIapOld(boolean isVolume) {
        SharedPreferences sharedPreferences = context.
                getSharedPreferences("check",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("is_iap_old", isVolume);
        edit.apply();
    }

    public boolean getIapOld() {
        SharedPreferences sharedPreferences = context.
                getSharedPreferences("check", Context.MODE_PRIVATE);
        // Reads true when setIapOld has never been called.
        return sharedPreferences.getBoolean("is_iap_old", true);
    }
}
