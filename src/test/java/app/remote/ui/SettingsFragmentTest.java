/*
 * Opens the settings page of MainActivity's pager and checks its rows. The haptic switch turns key
 * vibration off and on, three rows start the language, FAQ and policy screens, and share posts a
 * chooser after 250 ms. Feedback writes a mail or toasts when no app can take it, and rate shows
 * the rating dialog until the rated flag is saved. Before each test the SharefUtils and
 * AppSettings singletons are cleared so that they bind to this test's activity.
 */
package app.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import app.app.AppSettings;
import app.binding.SelectableRowBindingBase;
import app.dialog.RatingDialog;
import app.dialog.ReviewFlowCallback;
import app.media.MainPagerAdapter;

import com.connectsdk.utils.SharefUtils;
import com.connectsdk.utils.ViewUtils;
import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.ui.help.FaqActivity;
import com.quanera.remote.tv.smart.ui.language.LanguageActivity;
import com.quanera.remote.tv.smart.ui.main.MainActivity;
import com.quanera.remote.tv.smart.ui.policy.PolicyActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private SelectableRowBindingBase rows;

    @Before
    public void openTheSettingsTab() throws Exception {
        // both keep the first context they were given, which an earlier test's activity may be
        Field singleton = SharefUtils.class.getDeclaredField("sharefUtils");
        // The field is private and static, so it is opened by reflection and set with a null
        // target.
        singleton.setAccessible(true);
        singleton.set(null, null);
        AppSettings.instance = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.getBinding().bottomBar.viewSetting.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the bottom bar click and the idle, the pager's fragment at index 3 is the settings
        // page that holds the rows.
        rows = ((SettingsFragment) ((MainPagerAdapter) main.getBinding().pager.getAdapter()).fragments.get(3)).getBinding();
    }

    @After
    public void close() {
        controller.destroy();   // a live Main would answer later tests' connections too
    }

    private String started() {
        // Throws NullPointerException when nothing was started, which fails the test at that step.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theHapticSwitchTurnsKeyVibrationOffAndOn() {
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        // The version row shows 1.0.0 in this build, the same value the feedback mail carries.
        assertEquals("1.0.0", rows.tvVersion.getText().toString());
        assertTrue(rows.cbVibrate.isChecked());
        assertEquals(main.getString(R.string.haptic_feedback_enabled), rows.tvVibrateStatus.getText().toString());

        rows.viewVibrate.performClick();
        assertFalse(rows.cbVibrate.isChecked());
        assertEquals(main.getString(R.string.haptic_feedback_disabled), rows.tvVibrateStatus.getText().toString());
        // With vibration off, the helper must leave the vibrator idle.
        ViewUtils.provideHapticFeedback(main);
        assertFalse(shadowOf(vibrator).isVibrating());

        rows.viewVibrate.performClick();
        assertEquals(main.getString(R.string.haptic_feedback_enabled), rows.tvVibrateStatus.getText().toString());
        ViewUtils.provideHapticFeedback(main);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void rowsOpenLanguageFromSettingsFaqAndPolicy() {
        rows.viewLanguage.performClick();
        Intent language = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // The flag must be set to true here, since the false default would fail the check.
        assertTrue(language.getBooleanExtra("OpenSetting", false));
        rows.viewFaq.performClick();
        assertEquals(FaqActivity.class.getName(), started());
        rows.viewPrivacy.performClick();
        assertEquals(PolicyActivity.class.getName(), started());
    }

    @Test
    public void shareOffersAChooserAQuarterSecondLater() {
        rows.viewShare.performClick();
        // The chooser is posted with a delay, so nothing has started on the click itself.
        assertNull(shadowOf(main).getNextStartedActivity());
        // idleFor moves the looper clock on by 250 ms, which runs the delayed post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the ending of the shared text is fixed; the rest of it is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.quanera.remote.tv.smart"));
    }

    @Test
    public void feedbackWritesAMailWithTheDeviceAndVersionOrToastsWithoutAMailApp() {
        // With checking on, startActivity throws when no activity resolves the intent, and the row
        // turns that into the cant_send_email toast.
        shadowOf(main.getApplication()).checkActivities(true);
        rows.viewFeedback.performClick();
        assertEquals(main.getString(R.string.cant_send_email), ShadowToast.getTextOfLatestToast());

        // With checking off, the mail intent starts even though no app resolves it.
        shadowOf(main.getApplication()).checkActivities(false);
        rows.viewFeedback.performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("1.0.0"));
    }

    @Test
    public void rateOpensTheRatingDialogUntilRatedThenSaysRatedBefore() {
        rows.viewRateUs.performClick();
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        new ReviewFlowCallback(dialog).invoke(null);   // the end of Play's review flow
        assertFalse(dialog.isShowing());
        assertEquals(main.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast());
        // The flag is kept in the data preferences, and the next click reads it from there.
        assertTrue(main.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false));

        rows.viewRateUs.performClick();
        assertEquals(main.getString(R.string.rated_before), ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the first one, so no second rating dialog opened.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
