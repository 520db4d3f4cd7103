package app.media2;

import fi.iki.elonen.NanoHTTPD;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class ContentFileServer extends NanoHTTPD {

    public final Context context;

    public ContentFileServer(Context context, int port) {
        super(port);
        this.context = context;
    }

    @Override
    public final Response serve(IHTTPSession session) {
        Response.Status FORBIDDEN = Response.Status.FORBIDDEN;
        if (session == null) {
            // A null session or a null request path gets the same 403 text used for paths outside
            // storage.
            return newFixedLengthResponse(FORBIDDEN, "text/plain", "FORBIDDEN: ".concat("Won't serve ../ for security reasons."));
        }
        String requestUri = session.getUri();
        if (requestUri == null) {
            return newFixedLengthResponse(FORBIDDEN, "text/plain", "FORBIDDEN: ".concat("Won't serve ../ for security reasons."));
        }
        String relativeUri = requestUri.replace("\\", "/").substring(1);
        Uri uri = Uri.parse(relativeUri);
        final Map<String, String> headers = session.getHeaders();
        try {
            String type;
            // Content URIs take their type from the resolver; anything else is treated as a file
            // path resolved against the root "/".
            if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                type = this.context.getContentResolver().getType(uri);
            } else {
                // Only a file inside the phone's shared storage, where its photos and videos are, is served
                if (!new File("/", uri.toString()).getCanonicalPath().startsWith(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator)) {
                    // Canonicalising resolves ".." and links before the prefix test; the trailing
                    // separator keeps a sibling such as ".../0x" from passing as ".../0".
                    return newFixedLengthResponse(FORBIDDEN, "text/plain", "FORBIDDEN: ".concat("Won't serve ../ for security reasons."));
                }
                // Look up the MIME type by file extension
                String filePath = uri.getPath();
                // The extension is what follows the last dot, lowercased, so "Clip.MP4" looks up
                // "mp4"; no dot or an unknown extension falls back to octet-stream.
                int lastDot = filePath.lastIndexOf('.');
                type = null;
                if (lastDot >= 0) {
                    type = mimeTypes().get(filePath.substring(lastDot + 1).toLowerCase());
                }
                if (type == null) {
                    type = "application/octet-stream";
                }
            }
            // The resolver may report no type, so an empty string stands in as the header value.
            if (type == null) {
                type = "";
            }
            final String etag = uri.toString() + "1";
            // NanoHTTPD stores header names in lowercase, hence the lowercase keys.
            String range = headers.get("range");
            long startFrom = 0;
            long endAt = -1;
            if (range != null && range.startsWith("bytes=")) {
                range = range.substring(6);
                int minus = range.indexOf('-');
                // A start number is required: "bytes=100-199" gives 100 and 199, "bytes=500-"
                // gives 500 and -1, while the suffix form "bytes=-500" keeps 0 and -1.
                if (minus > 0) {
                    try {
                        startFrom = Long.parseLong(range.substring(0, minus));
                        int endIndex = minus + 1;
                        if (endIndex < range.length()) {
                            endAt = Long.parseLong(range.substring(endIndex));
                        }
                    } catch (NumberFormatException e) {
                        // A bad number leaves the defaults, though a start already parsed stays,
                        // e.g. "10-x" keeps startFrom 10.
                        e.printStackTrace();
                    }
                }
            }
            String ifRange = headers.get("if-range");
            // With no If-Range header the range is honoured unconditionally.
            final boolean ifRangeMatches = ifRange == null || Intrinsics.areEqual(etag, ifRange);
            String ifNoneMatch = headers.get("if-none-match");
            final boolean noneMatch = ifNoneMatch != null && (Intrinsics.areEqual("*", ifNoneMatch) || Intrinsics.areEqual(ifNoneMatch, etag));
            InputStream stream = null;
            try {
                ContentResolver contentResolver = this.context.getContentResolver();
                if (contentResolver != null) {
                    // File paths get the same root prefix as in the storage check, so the opened
                    // file is the one that passed it.
                    stream = contentResolver.openInputStream(Intrinsics.areEqual(uri.getScheme(), "content") ? uri : Uri.fromFile(new File("/", uri.toString())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (stream == null) {
                // Any failure to open the stream ends here with a null response.
                return null;
            }
            // available() is taken as the total length for Content-Range and Content-Length.
            final long fileLen = stream.available();
            Response.Status NOT_MODIFIED = Response.Status.NOT_MODIFIED;
            Response response;
            // The variable range is non-null whenever a Range header was sent, even one not
            // starting with "bytes=", which then reads as 0 to the end.
            if (ifRangeMatches && range != null && startFrom >= 0 && startFrom < fileLen) {
                if (noneMatch) {
                    stream.close();
                    response = newFixedLengthResponse(NOT_MODIFIED, type, "");
                    response.addHeader("ETag", etag);
                } else {
                    // With fileLen 1000, "bytes=500-" gives newEnd 999 and newLen 500, so the
                    // response says "bytes 500-999/1000".
                    long newEnd = endAt < 0 ? fileLen - 1 : endAt;
                    long newLen = newEnd - startFrom + 1;
                    if (newLen < 0) {
                        newLen = 0;
                    }
                    // Skipping positions the stream so the body starts at the requested byte.
                    stream.skip(startFrom);
                    response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, type, stream, newLen);
                    response.addHeader("Accept-Ranges", "bytes");
                    response.addHeader("Content-Length", "" + newLen);
                    response.addHeader("Content-Range", "bytes " + startFrom + "-" + newEnd + "/" + fileLen);
                    response.addHeader("ETag", etag);
                }
            } else if (ifRangeMatches && range != null && startFrom >= fileLen) {
                stream.close();
                response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
                response.addHeader("Content-Range", "bytes */" + fileLen);
                response.addHeader("ETag", etag);
            } else if (range == null && noneMatch) {
                stream.close();
                response = newFixedLengthResponse(NOT_MODIFIED, type, "");
                response.addHeader("ETag", etag);
            } else if (!ifRangeMatches && noneMatch) {
                stream.close();
                response = newFixedLengthResponse(NOT_MODIFIED, type, "");
                response.addHeader("ETag", etag);
            } else {
                // No range, or an If-Range mismatch without a matching If-None-Match, sends the
                // whole stream.
                response = newFixedLengthResponse(Response.Status.OK, type, stream, stream.available());
                response.addHeader("Accept-Ranges", "bytes");
                response.addHeader("Content-Length", "" + fileLen);
                response.addHeader("ETag", etag);
            }
            if (!Intrinsics.areEqual(type, "video/mp4")) {
                return response;
            }
            // Only video/mp4 gets these DLNA headers, which mark the response as streamable and
            // seekable by byte.
            response.addHeader("contentFeatures.dlna.org", "DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000");
            response.addHeader("TransferMode.DLNA.ORG", "Streaming");
            response.addHeader("RealTimeInfo.DLNA.ORG", "DLNA.ORG_TLAG=*");
            return response;
        } catch (IOException e2) {
            // Read errors while checking the path or building the response become a 403 carrying
            // their own message.
            Response failure = newFixedLengthResponse(FORBIDDEN, "text/plain", "FORBIDDEN: ".concat("Reading file failed."));
            e2.printStackTrace();
            return failure;
        }
    }
}
