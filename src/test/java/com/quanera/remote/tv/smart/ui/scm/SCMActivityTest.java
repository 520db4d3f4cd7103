/*
 * Checks the order in which the screen-mirroring button chooses a settings screen. With no
 * activity for either action it shows a toast and starts nothing. Once CAST_SETTINGS resolves it
 * opens that, and once WIFI_DISPLAY_SETTINGS also resolves it prefers that one. settingsScreen
 * makes an action resolvable by registering an activity for it.
 */
package com.quanera.remote.tv.smart.ui.scm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import app.binding.TextImageBinding;

import com.quanera.remote.tv.smart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SCMActivityTest {
    @Test
    public void startOpensWifiDisplaySettingsElseCastSettingsElseToasts() {
        SCMActivity activity = Robolectric.buildActivity(SCMActivity.class).setup().get();
        // Robolectric now throws ActivityNotFoundException for intents that resolve to no
        // activity, so the first click finds neither settings screen.
        shadowOf(activity.getApplication()).checkActivities(true);
        TextImageBinding binding = activity.getBinding();

        binding.btnStartScreenMirroring.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.mirror_settings_unavailable), ShadowToast.getTextOfLatestToast());

        settingsScreen(activity, "android.settings.CAST_SETTINGS");
        binding.btnStartScreenMirroring.performClick();
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // Cast settings still resolves here, so the Wi-Fi display screen is chosen when both
        // exist.
        settingsScreen(activity, "android.settings.WIFI_DISPLAY_SETTINGS");
        binding.btnStartScreenMirroring.performClick();
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    private void settingsScreen(SCMActivity activity, String action) {
        // A ResolveInfo with a package and class name is enough for the package manager to resolve
        // an intent that has only this action.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Settings";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
    }
}
