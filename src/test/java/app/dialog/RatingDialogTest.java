/*
 * Drives RatingDialog through its rating bar and button. Each test gets a fresh dialog on a
 * FaqActivity whose two callbacks record into flags. Fewer than five stars thank the user, call
 * the second callback and close. Five stars hand off to the store review flow and close without
 * calling either callback.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.binding.RatingCardBindingBase;

import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.ui.help.FaqActivity;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private Activity host;
    private RatingDialog dialog;
    private RatingCardBindingBase card;
    /**
     * One-element arrays let the lambdas set a value that the tests read afterwards.
     */
    private final boolean[] rated = {false};
    private final boolean[] notNow = {false};

    @Before
    public void show() {
        host = Robolectric.buildActivity(FaqActivity.class).setup().get();
        // The callbacks are Kotlin function types returning Unit, so the Java lambdas return
        // Unit.INSTANCE.
        dialog = new RatingDialog(host, true, () -> { rated[0] = true; return Unit.INSTANCE; },
                () -> { notNow[0] = true; return Unit.INSTANCE; });
        dialog.show();
        card = dialog.getBinding();
    }

    /**
     * Reads the "rated" flag from the "data" preferences; false when it was never written.
     */
    private boolean ratedStored() {
        return host.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false);
    }

    @Test
    public void starsSetTheIconAndFewerThanFiveThankAndClose() {
        card.ratingBar.setRating(3f);
        // getCreatedFromResId shows which drawable resource the icon was set from, one per star
        // count.
        assertEquals(R.drawable.ic_three_star, shadowOf(card.ratingIcon.getDrawable()).getCreatedFromResId());
        card.rateButton.performClick();
        assertEquals(host.getString(R.string.thank_you_for_your_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(notNow[0]);
        assertFalse(dialog.isShowing());
        // A low rating must not mark the app as rated.
        assertFalse(ratedStored());
    }

    @Test
    public void fiveStarsAskPlayForTheReviewAndCloseWhenNoStoreAnswers() {
        card.ratingBar.setRating(5f);
        assertEquals(R.drawable.ic_five_star, shadowOf(card.ratingIcon.getDrawable()).getCreatedFromResId());
        card.rateButton.performClick();
        // Idles the main looper so that work the review request posts runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // With no store answering, the dialog just closes: no callback runs and nothing is stored.
        assertFalse(rated[0] || notNow[0] || ratedStored());
    }
}
