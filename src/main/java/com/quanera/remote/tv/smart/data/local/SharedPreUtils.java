package com.quanera.remote.tv.smart.data.local;

/** Shared holder that screens create on first use. */
public class SharedPreUtils {
    public static SharedPreUtils instance;
}
