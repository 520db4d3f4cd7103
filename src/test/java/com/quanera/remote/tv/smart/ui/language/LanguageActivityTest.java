/*
 * Exercises the language picker through the KEY_LANGUAGE entry in the "MY_PRE" preferences and the
 * OpenSetting extra. The saved language is listed first and marked; a tap on a row or on its radio
 * button moves the single selection; Done saves the code, applies the locale and opens
 * MainActivity. open seeds the preference before it builds the activity. The default Locale is
 * captured when each test instance is built and restored afterwards, so no test leaves a different
 * default behind.
 */
package com.quanera.remote.tv.smart.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmptyListBindingBase;
import app.binding.MainScreenBinding;
import app.media.MainPagerAdapter;
import app.remote.ui.SettingsFragment;

import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.ui.main.MainActivity;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * JUnit builds a new instance for each test, so this holds the default from before that test
     * ran.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * This is the same file and key the activity reads; open writes to it before the screen is
     * built.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MY_PRE", Context.MODE_PRIVATE);

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private LanguageActivity open(String saved, boolean fromSettings) {
        // commit rather than apply, so the write has finished before setup reads it.
        prefs.edit().putString("KEY_LANGUAGE", saved).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("OpenSetting", fromSettings);
        return Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
    }

    @Test
    public void savedLanguageLeadsMarkedATapSelectsAndDoneSavesAppliesAndOpensMain() {
        LanguageActivity activity = open("fr", false);
        EmptyListBindingBase binding = (EmptyListBindingBase) activity.getBinding();
        RecyclerView list = binding.rclLanguage;
        // 22 rows, with the saved "fr" row first, shown as French, and selected.
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals("French", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(activity.adapter.items.get(0).selected);

        // The radio tap and then the row tap each select something, but only the last choice
        // stays: the code is hi and rows 0 and 1 are no longer selected.
        list.getChildAt(1).findViewById(R.id.rb_language).performClick();   // Arabic's radio
        list.getChildAt(2).performClick();                                  // Hindi's row
        assertEquals("hi", activity.selectedLanguage.code);
        assertFalse(activity.adapter.items.get(0).selected || activity.adapter.items.get(1).selected);

        // Done stores hi, switches the resources' configuration locale to hi, starts MainActivity
        // and finishes the picker.
        binding.ivDone.performClick();
        assertEquals("hi", prefs.getString("KEY_LANGUAGE", null));
        assertEquals("hi", activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneWithNothingSelectedAsksForALanguage() {
        // A saved code such as xx matches no row, so nothing is selected when Done is tapped.
        LanguageActivity activity = open("xx", false);
        ((EmptyListBindingBase) activity.getBinding()).ivDone.performClick();
        // A toast asks for a language; nothing is started and the picker stays open.
        assertEquals(activity.getString(R.string.select_language_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFirstStartThatPicksSpanishShowsMainAndItsSettingsInSpanish() {
        prefs.edit().clear().commit();   // a first start: nothing saved yet
        // Built with no intent, so the OpenSetting extra is absent, as on a first start.
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ((EmptyListBindingBase) activity.getBinding()).rclLanguage.getChildAt(3).performClick();   // Spanish's row
        assertEquals("es", activity.selectedLanguage.code);
        ((EmptyListBindingBase) activity.getBinding()).ivDone.performClick();

        // Main is built from the intent the picker started, as a real start would do.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        MainScreenBinding screen = main.get().getBinding();
        // Opening the settings tab and idling the looper lets the fragment at index 3 build its
        // views before its text is read.
        screen.bottomBar.viewSetting.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) ((MainPagerAdapter) screen.pager.getAdapter()).fragments.get(3);
        // The tab labels, the title and a settings row all show Spanish text.
        assertEquals(Arrays.asList("Mando", "Canales", "Ajustes", "Vibrar con cada pulsación de tecla"), Arrays.asList(
                screen.bottomBar.tabLabelRemote.getText().toString(), screen.bottomBar.tabLabelChannel.getText().toString(),
                screen.appBar.tvTitle.getText().toString(), settings.getBinding().tvVibrateStatus.getText().toString()));
        main.destroy();   // no live Main left behind for later tests
    }
}
