/*
 * Acts as the phone's media provider for tests. Rows live in an in-memory list whose index is the
 * id in each returned URI. Queries filter by the images or video segment of the table URI. getType
 * and openFile look a row up by that id, and add writes the file before inserting its row through
 * the resolver.
 */
package app.media2;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The phone's MediaStore for tests: rows inserted under images or video, files opened by their _data path. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Index in this list is the row id, so rows are never removed.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("kind", uri.getPathSegments().get(1));
        rows.add(values);
        // The id is the new index, so the first insert returns the table URI plus /0.
        return Uri.withAppendedPath(uri, String.valueOf(rows.size() - 1));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the requested columns are returned; a column the row lacks comes back as null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            // Rows of the other kind are skipped, so an images query never sees a video row.
            if (row.getAsString("kind").equals(uri.getPathSegments().get(1))) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The last segment must be a numeric id in range, or parseInt or get throws.
        return rows.get(Integer.parseInt(uri.getLastPathSegment())).getAsString("mime_type");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = rows.get(Integer.parseInt(uri.getLastPathSegment())).getAsString("_data");
        // A file deleted after insert makes open throw FileNotFoundException.
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Update and delete change nothing and report 0 rows.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /** Writes a file of the given bytes and records it under images or video. */
    public static Uri add(android.content.Context context, Uri table, File file, byte[] bytes, long duration, String mime) throws java.io.IOException {
        // The file is written first, so _size and the file on disk agree when the row is recorded.
        java.nio.file.Files.write(file.toPath(), bytes);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("_size", bytes.length);
        values.put("duration", duration);
        values.put("mime_type", mime);
        // Inserting through the resolver reaches whatever provider is registered for the table's
        // authority, here FakeMediaStore.
        return context.getContentResolver().insert(table, values);
    }
}
