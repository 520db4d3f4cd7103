/*
 * Checks MediaLibrary's filtering against FakeMediaStore rows. Each kind mixes one keepable entry
 * with entries that must be dropped: an empty image, an image whose file was deleted after its row
 * was added, and a video of zero duration. Only one image and one video should come back, compared
 * as whole MediaModel values.
 */
package app.media2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.MediaStore;

import com.quanera.remote.tv.smart.data.model.MediaModel;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsOnlyFilesThatExistWithContentAndVideosWithADuration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        File photo = folder.newFile("a.jpg");
        FakeMediaStore.add(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, new byte[10], 0, "image/jpeg");
        // A zero-byte file is listed in the store but must be dropped.
        FakeMediaStore.add(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, folder.newFile("empty.jpg"), new byte[0], 0, "image/jpeg");
        File gone = folder.newFile("gone.jpg");
        FakeMediaStore.add(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gone, new byte[10], 0, "image/jpeg");
        // The row stays in the store while its file is gone, so only an existence check can drop
        // it.
        gone.delete();
        File clip = folder.newFile("clip.mp4");
        FakeMediaStore.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip, new byte[10], 4000, "video/mp4");
        // A video of duration 0 must be dropped even though its file has bytes.
        FakeMediaStore.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, folder.newFile("still.mp4"), new byte[10], 0, "video/mp4");

        ArrayList<MediaModel> images = new MediaLibrary().listImages(app);
        assertEquals(1, images.size());
        // Images carry a null duration; data class equality compares duration, name and path only,
        // not isSelected.
        assertEquals(new MediaModel(null, "a.jpg", photo.getAbsolutePath()), images.get(0));
        ArrayList<MediaModel> videos = new MediaLibrary().listVideos(app);
        assertEquals(1, videos.size());
        // The duration is read from the row's duration column, 4000 here.
        assertEquals(new MediaModel(4000L, "clip.mp4", clip.getAbsolutePath()), videos.get(0));
    }
}
