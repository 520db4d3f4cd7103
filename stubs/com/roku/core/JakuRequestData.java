/*
 * Stand-in for the small Roku ECP client library that the app calls (no registry serves it),
 * written from its callers: one External Control Protocol call, its HTTP method and full URL.
 */
package com.roku.core;

public class JakuRequestData {

    final String method;
    final String url;

    public JakuRequestData(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
