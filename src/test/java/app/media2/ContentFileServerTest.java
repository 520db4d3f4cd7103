/*
 * Starts ContentFileServer on a free port for each test and fetches from it over HTTP. It checks
 * whole and ranged reads of a file named by its absolute path, a content URI read through the
 * resolver backed by FakeMediaStore, and the refusal of paths outside shared storage. Each test
 * stops the server in stop.
 */
package app.media2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentFileServerTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private final byte[] bytes = new byte[5000];
    private ContentFileServer server;
    private File file;
    private Application app;

    @Before
    public void start() throws Exception {
        // The i * 7 pattern wraps as a byte (i = 40 gives 280, stored as 24), so slices from
        // different offsets differ and a wrong range shows up.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        file = new File(Environment.getExternalStorageDirectory(), "holiday.jpg");
        // Port 0 lets the server choose a free port, which getListeningPort then reports.
        server = new ContentFileServer(app, 0);
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The path goes straight into the request line, so a file's absolute path or "/" plus a
     * content URI is what the server parses.
     */
    private HttpURLConnection get(String path, String range) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getListeningPort() + path).openConnection();
        if (range != null) connection.setRequestProperty("Range", range);
        return connection;
    }

    private static byte[] body(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void servesAFileByItsAbsolutePathAndAByteRange() throws Exception {
        java.nio.file.Files.write(file.toPath(), bytes);
        HttpURLConnection whole = get(file.getAbsolutePath(), null);
        assertEquals(200, whole.getResponseCode());
        // The type comes from the .jpg name, since this file has no MediaStore row.
        assertEquals("image/jpeg", whole.getContentType());
        assertArrayEquals(bytes, body(whole));

        // Ranges are inclusive: 100-199 is 100 bytes, matching copyOfRange with the exclusive end
        // 200.
        HttpURLConnection part = get(file.getAbsolutePath(), "bytes=100-199");
        assertEquals(206, part.getResponseCode());
        assertEquals("bytes 100-199/5000", part.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(bytes, 100, 200), body(part));

        // A start at 6000, past the 5000-byte length, must yield 416.
        assertEquals(416, get(file.getAbsolutePath(), "bytes=6000-").getResponseCode());
    }

    @Test
    public void servesAContentUriThroughTheResolver() throws Exception {
        Uri uri = FakeMediaStore.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, folder.newFile("clip"), bytes, 1000, "video/mp4");
        HttpURLConnection connection = get("/" + uri, null);
        assertEquals(200, connection.getResponseCode());
        assertEquals("video/mp4", connection.getContentType());
        // Content URIs are served with the DLNA streaming transfer-mode header as well.
        assertEquals("Streaming", connection.getHeaderField("TransferMode.DLNA.ORG"));
        assertArrayEquals(bytes, body(connection));
    }

    @Test
    public void onlyFilesInsideSharedStorageAreServed() throws Exception {
        File outside = folder.newFile("private.db");
        java.nio.file.Files.write(outside.toPath(), bytes);
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();

        // A missing file inside shared storage gives 500, while files outside it give 403 before
        // any read.
        assertEquals(500, get(storage + "/no/such/file.jpg", null).getResponseCode());
        assertEquals(403, get(outside.getAbsolutePath(), null).getResponseCode());
        // One "/.." per name in the storage path climbs to the root, so a storage path /a/b/c
        // yields "/../../.." followed by the outside path; this must still be refused.
        String climb = "/..".repeat(new File(storage).toPath().getNameCount());
        assertEquals(403, get(storage + climb + outside.getAbsolutePath(), null).getResponseCode());
    }
}
