/*
 * Checks that the FAQ screen finishes when ivBack is tapped, that the how-to-use screen finishes
 * when nameText is tapped, and that the back key finishes a newly built how-to-use screen.
 */
package com.quanera.remote.tv.smart.ui.help;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.binding.HowToUseBindingBase;
import app.binding.ImageBindingBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {
    @Test
    public void faqAndHowToUseCloseByIconGotItAndBackKey() {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        ((ImageBindingBase) faq.getBinding()).ivBack.performClick();
        assertTrue(faq.isFinishing());

        HowToUseActivity howTo = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        ((HowToUseBindingBase) howTo.getBinding()).nameText.performClick();
        assertTrue(howTo.isFinishing());

        // A fresh instance is needed because the first one is already finishing.
        Activity back = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
