package app.media2;

import F4.i_2;
import M4.h_2;
import M4.l_2;
import Y3.a_2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.base.BindingActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.logging.Level;

public final class ContentFileServer extends a_2 {

    public final Context context;

    public ContentFileServer(BindingActivity bindingActivity, int port) {
        super(port);
        this.context = bindingActivity;
    }

    @Override
    public final a_2.n_2 f(a_2.l_2 session) {
        a_2.n_2.d_2 FORBIDDEN = a_2.n_2.d_2.FORBIDDEN;
        if (session == null) {
            return a_2.d(FORBIDDEN, "text/plain", "FORBIDDEN: ".concat("Won't serve ../ for security reasons."));
        }
        String requestUri = ((a_2.k_2) session).f;
        if (requestUri == null) {
            return a_2.d(FORBIDDEN, "text/plain", "FORBIDDEN: ".concat("Won't serve ../ for security reasons."));
        }
        String relativeUri = h_2.c1(requestUri, "\\", "/").substring(1);
        Uri uri = Uri.parse(relativeUri);
        final HashMap headers = ((a_2.k_2) session).i;
        try {
            String type;
            if (i_2.b(uri.getScheme(), "content")) {
                type = this.context.getContentResolver().getType(uri);
            } else {
                // Look up the MIME type by file extension
                String filePath = uri.getPath();
                int lastDot = filePath.lastIndexOf(46);
                type = null;
                if (lastDot >= 0) {
                    if (a_2.l == null) {
                        a_2.l = new HashMap<>();
                        a_2.c("META-INF/nanohttpd/default-mimetypes.properties", a_2.l);
                        a_2.c("META-INF/nanohttpd/mimetypes.properties", a_2.l);
                        if (a_2.l.isEmpty()) {
                            a_2.k.log(Level.WARNING, "no mime types found in the classpath! please provide mimetypes.properties");
                        }
                    }
                    type = (String) a_2.l.get(filePath.substring(lastDot + 1).toLowerCase());
                }
                if (type == null) {
                    type = "application/octet-stream";
                }
            }
            if (type == null) {
                type = "";
            }
            final String etag = uri.toString() + "1";
            String range = (String) headers.get("range");
            long startFrom = 0;
            long endAt = -1;
            if (range != null && h_2.e1(range, "bytes=", false)) {
                range = range.substring(6);
                int minus = l_2.k1(range, '-', 0, false, 6);
                if (minus > 0) {
                    try {
                        startFrom = Long.parseLong(range.substring(0, minus));
                        int endIndex = minus + 1;
                        if (endIndex < range.length()) {
                            endAt = Long.parseLong(range.substring(endIndex));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            String ifRange = (String) headers.get("if-range");
            final boolean ifRangeMatches = ifRange == null || i_2.b(etag, ifRange);
            String ifNoneMatch = (String) headers.get("if-none-match");
            final boolean noneMatch = ifNoneMatch != null && (i_2.b("*", ifNoneMatch) || i_2.b(ifNoneMatch, etag));
            InputStream stream = null;
            try {
                ContentResolver contentResolver = this.context.getContentResolver();
                if (contentResolver != null) {
                    stream = contentResolver.openInputStream(Uri.fromFile(new File(uri.toString())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (stream == null) {
                return null;
            }
            final long fileLen = stream.available();
            a_2.n_2.d_2 NOT_MODIFIED = a_2.n_2.d_2.NOT_MODIFIED;
            a_2.n_2 response;
            if (ifRangeMatches && range != null && startFrom >= 0 && startFrom < fileLen) {
                if (noneMatch) {
                    response = a_2.d(NOT_MODIFIED, type, "");
                    response.a("ETag", etag);
                } else {
                    long newEnd = endAt < 0 ? fileLen - 1 : endAt;
                    long newLen = newEnd - startFrom + 1;
                    if (newLen < 0) {
                        newLen = 0;
                    }
                    stream.skip(startFrom);
                    response = new a_2.n_2(a_2.n_2.d_2.PARTIAL_CONTENT, type, stream, newLen);
                    response.a("Accept-Ranges", "bytes");
                    response.a("Content-Length", "" + newLen);
                    response.a("Content-Range", "bytes " + startFrom + "-" + newEnd + "/" + fileLen);
                    response.a("ETag", etag);
                }
            } else if (ifRangeMatches && range != null && startFrom >= fileLen) {
                response = a_2.d(a_2.n_2.d_2.RANGE_NOT_SATISFIABLE, "text/plain", "");
                response.a("Content-Range", "bytes */" + fileLen);
                response.a("ETag", etag);
            } else if (range == null && noneMatch) {
                response = a_2.d(NOT_MODIFIED, type, "");
                response.a("ETag", etag);
            } else if (!ifRangeMatches && noneMatch) {
                response = a_2.d(NOT_MODIFIED, type, "");
                response.a("ETag", etag);
            } else {
                response = new a_2.n_2(a_2.n_2.d_2.OK, type, stream, stream.available());
                response.a("Accept-Ranges", "bytes");
                response.a("Content-Length", "" + fileLen);
                response.a("ETag", etag);
            }
            if (!i_2.b(type, "video/mp4")) {
                return response;
            }
            response.a("contentFeatures.dlna.org", "DLNA.ORG_OP=01;DLNA.ORG_CI=0;DLNA.ORG_FLAGS=01700000000000000000000000000000");
            response.a("TransferMode.DLNA.ORG", "Streaming");
            response.a("RealTimeInfo.DLNA.ORG", "DLNA.ORG_TLAG=*");
            return response;
        } catch (IOException e2) {
            a_2.n_2 failure = a_2.d(FORBIDDEN, "text/plain", "FORBIDDEN: ".concat("Reading file failed."));
            e2.printStackTrace();
            return failure;
        }
    }
}
