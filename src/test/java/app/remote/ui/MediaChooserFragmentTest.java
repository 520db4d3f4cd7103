/*
 * Drives the main screen's cast page: screen mirroring starts SCMActivity with no permission step,
 * while the photo and video rows start their screens only once both media read permissions are
 * granted. A refused request leaves nothing started. Asking again after the refusal shows the
 * rationale dialog first, and once the permissions are granted the video row opens without a new
 * request. The answer helper acts as the system permission screen by sending a result back to the
 * activity that made the request.
 */
package app.remote.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.binding.SectionBindingBase;
import app.media.MainPagerAdapter;

import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.ui.main.MainActivity;
import com.quanera.remote.tv.smart.ui.media.PhotoActivity;
import com.quanera.remote.tv.smart.ui.media.VideoActivity;
import com.quanera.remote.tv.smart.ui.scm.SCMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MediaChooserFragmentTest {
    /**
     * Order matters: answer compares the requested permissions with this array element by element,
     * and it returns one grant result per element.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    @Test
    public void mirroringOpensScmAndPhotoOrVideoOpenOnlyWithTheMediaPermissions() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.getBinding().bottomBar.viewCast.performClick();
        // Idling runs the work posted by the tab click before the pager's fragment at index 1 is
        // read as the cast page.
        shadowOf(Looper.getMainLooper()).idle();
        MediaChooserFragment cast = (MediaChooserFragment) ((MainPagerAdapter) main.getBinding().pager.getAdapter()).fragments.get(1);
        SectionBindingBase rows = cast.getBinding();
        ShadowActivity shadow = shadowOf(main);

        rows.viewScreenMirror.performClick();
        // Mirroring starts its screen on the click itself, with no permission request in between.
        assertEquals(SCMActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        rows.viewPhoto.performClick();
        answer(shadow, PackageManager.PERMISSION_DENIED);
        // After the refusal no activity is started.
        assertNull(shadow.getNextStartedActivity());

        // asked again after a refusal: the reason comes first
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(MEDIA[0], true);
        rows.viewPhoto.performClick();
        AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        // The rationale must be shown before any request is made, because the system now reports
        // that a refusal came first.
        assertEquals(main.getString(R.string.media_permission_rationale), shadowOf(reason).getMessage().toString());
        reason.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Granting in the shadow application before the result makes later permission checks pass,
        // which is why the video click below starts VideoActivity with no request or answer.
        shadowOf(main.getApplication()).grantPermissions(MEDIA);
        answer(shadow, PackageManager.PERMISSION_GRANTED);
        assertEquals(PhotoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        rows.viewVideo.performClick();
        assertEquals(VideoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    /** The system's permission screen answers the last request. */
    private static void answer(ShadowActivity shadow, int result) {
        // Fails if the fragment asked for other permissions or in another order.
        assertArrayEquals(MEDIA, shadow.getLastRequestedPermission().requestedPermissions);
        Intent permissionScreen = shadow.getNextStartedActivityForResult().intent;
        // Clearing removes the permission screen from the queue, so the caller's next
        // getNextStartedActivity returns only what the result started, or null.
        shadow.clearNextStartedActivities();
        // Returns RESULT_OK with the names and one grant result per permission, under the extra
        // keys from which a multiple-permission result is read.
        shadow.receiveResult(permissionScreen, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", MEDIA)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
    }
}
