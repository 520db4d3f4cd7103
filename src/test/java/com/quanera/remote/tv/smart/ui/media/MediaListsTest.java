/*
 * Checks the photo and video lists filled from FakeMediaStore, which is registered under the
 * "media" authority. Photos added there appear in the grid once loading ends and the progress view
 * is hidden. Tapping one without a connected TV starts SearchDeviceActivity; with a connected TV
 * it starts ShowPhotoActivity carrying the tapped item's MediaModel. With no videos, the empty
 * image is shown. After each test TVConnected is disconnected, so a device connected here does not
 * carry over.
 */
package com.quanera.remote.tv.smart.ui.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.Await;
import app.media2.FakeMediaStore;

import com.connectsdk.TVConnected;
import com.connectsdk.device.ConnectableDevice;
import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.data.model.MediaModel;
import com.quanera.remote.tv.smart.ui.cast.ShowPhotoActivity;
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaListsTest {
    /**
     * The files give the rows real paths, and the rule deletes them after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void disconnect() {
        TVConnected.getInstance().disconnect();
    }

    @Test
    public void photosInTheMediaStoreFillTheGridAndATapCastsOnlyWhenConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        File photo = folder.newFile("a.jpg");
        FakeMediaStore.add(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, new byte[10], 0, "image/jpeg");
        FakeMediaStore.add(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, folder.newFile("b.jpg"), new byte[10], 0, "image/jpeg");

        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rclMedia);
        // Loading is asynchronous, so the test waits for both rows and for row 0's view holder
        // before tapping it.
        Await.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressLoading).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SearchDeviceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The same tap, made after connecting, must open the cast screen instead of the search.
        ConnectableDevice tv = new ConnectableDevice("Living room|OLED|webOS TV|127.0.0.1");
        tv.connect();
        TVConnected.getInstance().setConnectableDevice(tv);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPhotoActivity.class.getName(), show.getComponent().getClassName());
        // A photo's model carries a null duration, its file name and its absolute path.
        assertEquals(new MediaModel(null, "a.jpg", photo.getAbsolutePath()), show.getParcelableExtra("key_media_model"));
    }

    @Test
    public void withNoVideosTheEmptyImageShows() throws Exception {
        // The provider is registered with no rows, so the video list loads empty.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        View empty = activity.findViewById(R.id.imvEmptyFile);
        // The test waits until the empty image appears, and by then the progress view must be
        // gone.
        Await.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progressLoading).getVisibility());
    }
}
