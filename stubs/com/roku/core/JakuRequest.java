/*
 * Stand-in for the Roku ECP client library (no registry serves it), written from its callers:
 * sends one ECP call to the TV over HTTP with OkHttp.
 */
package com.roku.core;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class JakuRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final JakuRequestData requestData;
    private final JakuParser parser;

    public JakuRequest(JakuRequestData requestData, JakuParser parser) {
        this.requestData = requestData;
        this.parser = parser;
    }

    /**
     * Blocks until the TV answers. Returns the parsed reply, or the reply text when there is no
     * parser; an unreachable TV or an HTTP error status throws.
     */
    public Object send() throws IOException {
        RequestBody body = "POST".equals(requestData.method) ? RequestBody.create(null, new byte[0]) : null;
        Request request = new Request.Builder().url(requestData.url).method(requestData.method, body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + requestData.url);
            }
            String text = response.body().string();
            return parser == null ? text : parser.parse(text);
        }
    }
}
