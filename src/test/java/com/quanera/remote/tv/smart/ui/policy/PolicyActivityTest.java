/*
 * Checks that the policy screen loads privacy_policy.html from the app's assets into its WebView,
 * that this asset exists and contains "Privacy Policy", and that the back icon finishes the
 * screen.
 */
package com.quanera.remote.tv.smart.ui.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.binding.ImageWebViewBinding;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {
    @Test
    public void showsTheShippedPageAndBackIconCloses() throws Exception {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        ImageWebViewBinding binding = activity.getBinding();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(binding.webView).getLastLoadedUrl());
        // Opening the asset directly checks the file itself, not only the URL the WebView was
        // given.
        try (InputStream page = activity.getAssets().open("privacy_policy.html")) {
            assertTrue(new String(page.readAllBytes()).contains("Privacy Policy"));
        }
        binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
