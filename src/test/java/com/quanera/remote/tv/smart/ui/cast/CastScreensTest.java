package com.quanera.remote.tv.smart.ui.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.CastBottomSheetDialog;
import app.dialog.MediaMoveCallback;
import app.media.MediaListAdapter;
import app.media.MediaPagerAdapter;
import app.media2.Await;
import app.media2.FakeMediaStore;
import app.ui.input.SwipeTouchCallback;

import com.connectsdk.TVConnected;
import com.connectsdk.device.ConnectableDevice;
import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.data.model.MediaModel;

import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class CastScreensTest {
    private Application app;
    private ConnectableDevice tv;

    /** A connected stand-in TV, and this machine as the phone's Wi-Fi address. */
    @Before
    public void connect() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        tv = new ConnectableDevice("Living room|OLED|webOS TV|127.0.0.1");
        tv.connect();
        TVConnected.getInstance().setConnectableDevice(tv);
    }

    @After
    public void disconnect() {
        TVConnected.getInstance().disconnect();
    }

    /**
     * A positive duration files the row in the video table and keeps the duration in the model;
     * zero files it as an image with a null duration. So add("a.mp4", 1000, ...) gives a video
     * with 1000, while add("first.jpg", 0, ...) gives an image with null. The MIME type is
     * image/jpeg in both cases.
     */
    private MediaModel add(String name, long duration, byte[] bytes) throws Exception {
        // Files sit under the external storage root, and their absolute path becomes the path part
        // of the cast URL.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        FakeMediaStore.add(app, duration > 0 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                file, bytes, duration, "image/jpeg");
        return new MediaModel(duration > 0 ? duration : null, name, file.getAbsolutePath());
    }

    private static Intent showing(Class<?> screen, MediaModel model) {
        // key_media_model is the extra from which the screens take their starting item.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("key_media_model", model);
    }

    @Test
    public void castingAPhotoMakesTheTvFetchItsBytesTheSlideshowWrapsAndClosingStopsTheServer() throws Exception {
        // 3000 bytes of the repeating pattern i*13, cut to a byte, so a short or shifted transfer
        // fails assertArrayEquals.
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 13);
        // A second photo gives the slideshow a page to move to and then wrap back from.
        add("first.jpg", 0, new byte[10]);
        MediaModel chosen = add("second.jpg", 0, bytes);

        ActivityController<ShowPhotoActivity> screen = Robolectric.buildActivity(ShowPhotoActivity.class, showing(ShowPhotoActivity.class, chosen)).setup();
        // The transfer happens off the main thread; the test waits until the TV side holds the
        // bytes.
        Await.until(() -> tv.service.mediaBytes != null);
        assertEquals("http://127.0.0.1:3302" + chosen.getPath(), tv.service.mediaUrl);
        assertArrayEquals(bytes, tv.service.mediaBytes);

        ViewPager2 pager = screen.get().findViewById(R.id.viewPagerPhoto);
        // After play is pressed, each 5-second idle of the main looper moves exactly one page: 0
        // to 1, then from the last page back to 0.
        screen.get().findViewById(R.id.imvPlayOrPauseMedia).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, pager.getCurrentItem());

        // Destroying the screen must close the server, so a new connection to port 3302 must be
        // refused; any successful connect fails the test.
        screen.pause().stop().destroy();
        try (Socket socket = new Socket("127.0.0.1", 3302)) {
            fail("the cast server still answers");
        } catch (java.net.ConnectException expected) {
        }
    }

    @Test
    public void aPhotoWhoseNameHasASpaceIsCastUnderItsEncodedPath() throws Exception {
        byte[] bytes = {1, 2, 3};
        MediaModel chosen = add("at the beach.jpg", 0, bytes);

        ActivityController<ShowPhotoActivity> screen = Robolectric.buildActivity(ShowPhotoActivity.class, showing(ShowPhotoActivity.class, chosen)).setup();
        Await.until(() -> tv.service.mediaBytes != null);
        // The space in the file name is sent as %20 in the URL the TV fetches, and the bytes still
        // match.
        assertEquals("http://127.0.0.1:3302" + chosen.getPath().replace(" ", "%20"), tv.service.mediaUrl);
        assertArrayEquals(bytes, tv.service.mediaBytes);
        screen.pause().stop().destroy();
    }

    @Test
    public void nextAndPreviousWrapAndADragReordersTheQueue() throws Exception {
        MediaModel first = add("a.mp4", 1000, new byte[10]);
        add("b.mp4", 2000, new byte[10]);
        add("c.mp4", 3000, new byte[10]);
        ActivityController<ShowVideoActivity> screen = Robolectric.buildActivity(ShowVideoActivity.class, showing(ShowVideoActivity.class, first)).setup();
        ShowVideoActivity activity = screen.get();
        ViewPager2 pager = activity.findViewById(R.id.viewPagerVideo);
        // The buttons are pressed only after getMediaControl has become non-null.
        Await.until(() -> activity.getMediaControl() != null);
        assertEquals(0, pager.getCurrentItem());

        // Previous from the first item wraps to the last one, index 2, and Next from there wraps
        // back to 0.
        activity.findViewById(R.id.imvPrevMedia).performClick();
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.imvNextMedia).performClick();
        assertEquals(0, pager.getCurrentItem());

        // llAddQueue opens the CastBottomSheetDialog, whose RecyclerView shows the queue.
        activity.findViewById(R.id.llAddQueue).performClick();
        CastBottomSheetDialog sheet = (CastBottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView queue = sheet.binding.rcvListQueue;
        // onMove needs view holders for positions 0, 1 and 2, so the test waits until the third
        // row is laid out.
        Await.until(() -> queue.findViewHolderForAdapterPosition(2) != null);
        SwipeTouchCallback drag = new SwipeTouchCallback(new MediaMoveCallback(sheet));
        // Two single steps carry the first item as a drag would: a,b,c becomes b,a,c and then
        // b,c,a. clearView then ends the drag.
        drag.onMove(queue, queue.findViewHolderForAdapterPosition(0), queue.findViewHolderForAdapterPosition(1));
        drag.onMove(queue, queue.findViewHolderForAdapterPosition(1), queue.findViewHolderForAdapterPosition(2));
        drag.clearView(queue, queue.findViewHolderForAdapterPosition(2));

        List<MediaModel> order = new ArrayList<>(((MediaListAdapter) queue.getAdapter()).items);
        // Video a ends up last, the pager adapter holds the same order, and the pager's current
        // item followed a from 0 to 2.
        assertEquals(first, order.get(2));
        assertEquals(order, ((MediaPagerAdapter) pager.getAdapter()).items);
        assertEquals(2, pager.getCurrentItem());
        screen.pause().stop().destroy();
    }
}
