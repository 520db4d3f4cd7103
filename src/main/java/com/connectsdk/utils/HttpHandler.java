package com.connectsdk.utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpHandler {

    private static final String TAG = "HttpHandler";

    /**
     *
     * @param in input stream
     * @return Response string
     * @throws IOException Exception
     */
    private String convertStreamToString(InputStream in) throws IOException {
        // Appends '\n' after every line, so a body without a trailing newline gains one and CRLF
        // endings become '\n'. A read error is thrown rather than returning the partial text. The
        // stream is closed in every case.
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     *
     * @param reqURL String url for request
     * @return response body, or null if the request failed
     */
    public String makeServiceCall(String reqURL) {
        // Any failure leaves this null: bad URL, protocol error, I/O error or any other exception.
        // Callers must check for null.
        String response = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(reqURL);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Read the response
            InputStream in;
            // HttpURLConnection throws from getInputStream for error statuses (400 and up), so
            // those responses also return null.
            in = new BufferedInputStream(conn.getInputStream());
            response = convertStreamToString(in);
        } catch (MalformedURLException e) {
            e.getMessage();
        } catch (ProtocolException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
        return response;
    }
}
