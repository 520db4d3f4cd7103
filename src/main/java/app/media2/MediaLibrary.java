/*
 * Lists up to 300 of the most recently modified images or videos in external storage as MediaModel
 * entries. Each method queries MediaStore for the file path, display name and size, plus duration
 * for videos, ordered by date_modified descending. Rows are kept only when the file exists on disk
 * and its size, and for videos its duration, is positive. Images carry a null duration. Any query
 * or column error is printed, and whatever was collected so far is returned, so a failure yields a
 * shorter or empty list rather than an exception.
 */
package app.media2;

import android.content.Context;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.quanera.remote.tv.smart.data.model.MediaModel;

import java.io.File;
import java.util.ArrayList;

public final class MediaLibrary {
    public final ArrayList<MediaModel> listImages(Context context) {
        ArrayList images = new ArrayList();
        int sdkInt = Build.VERSION.SDK_INT;
        // From Android Q the "external" volume URI is used, earlier the fixed external content
        // URI.
        Uri contentUri = sdkInt >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "_display_name", "_size"};
        try {
            Cursor query;
            // Above Q the limit, offset and sort go in a Bundle; older versions append LIMIT and
            // OFFSET to the sort-order string instead.
            if (sdkInt > Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = context.getContentResolver();
                Bundle bundle = new Bundle();
                bundle.putInt("android:query-arg-limit", 300);
                bundle.putInt("android:query-arg-offset", 0);
                bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
                bundle.putInt("android:query-arg-sort-direction", ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                query = contentResolver.query(contentUri, projection, bundle, null);
            } else {
                String sortOrder = "date_modified DESC LIMIT 300 OFFSET " + 0;
                query = context.getContentResolver().query(contentUri, projection, null, null, sortOrder);
            }
            if (query != null) {
                try {
                    // getColumnIndexOrThrow throws when a column is missing, which the outer catch
                    // turns into an empty result.
                    int dataColumn = query.getColumnIndexOrThrow("_data");
                    int nameColumn = query.getColumnIndexOrThrow("_display_name");
                    int sizeColumn = query.getColumnIndexOrThrow("_size");
                    while (query.moveToNext()) {
                        String path = query.getString(dataColumn);
                        String displayName = query.getString(nameColumn);
                        double size = query.getDouble(sizeColumn);
                        // Rows whose _data file is gone or whose size is zero or unknown are
                        // skipped, so fewer than 300 may be returned.
                        if (new File(path).exists() && size > 0.0d) {
                            images.add(new MediaModel(null, displayName, path));
                        }
                    }
                } finally {
                    // The cursor is closed even if reading a row fails.
                    query.close();
                }
            }
        } catch (Exception e) {
            // Errors end the scan, keeping images already added.
            e.printStackTrace();
        }
        return images;
    }

    public final ArrayList<MediaModel> listVideos(Context context) {
        ArrayList videos = new ArrayList();
        int sdkInt = Build.VERSION.SDK_INT;
        Uri contentUri = sdkInt >= Build.VERSION_CODES.Q ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "_display_name", "duration", "_size"};
        // Built for both paths but used only by the pre-R query.
        String sortOrder = "date_modified DESC LIMIT 300 OFFSET " + 0;
        try {
            Cursor cursor;
            if (sdkInt > Build.VERSION_CODES.Q) {
                Bundle bundle = new Bundle();
                bundle.putInt("android:query-arg-limit", 300);
                bundle.putInt("android:query-arg-offset", 0);
                bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
                bundle.putInt("android:query-arg-sort-direction", ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                cursor = context.getContentResolver().query(contentUri, projection, bundle, null);
            } else {
                cursor = context.getContentResolver().query(contentUri, projection, null, null, sortOrder);
            }
            if (cursor != null) {
                try {
                    int dataColumn = cursor.getColumnIndexOrThrow("_data");
                    int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                    int durationColumn = cursor.getColumnIndexOrThrow("duration");
                    int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(dataColumn);
                        long duration = cursor.getLong(durationColumn);
                        String displayName = cursor.getString(nameColumn);
                        double size = cursor.getDouble(sizeColumn);
                        // A video needs an existing file, a positive duration and a positive size,
                        // e.g. a row with duration 0 is skipped.
                        if (new File(path).exists() && duration > 0 && size > 0.0d) {
                            videos.add(new MediaModel(Long.valueOf(duration), displayName, path));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // As with images, a failure returns the videos gathered before it.
            e.printStackTrace();
        }
        return videos;
    }
}
