package com.connectsdk.utils;

import android.content.Context;

import com.roku.core.JakuRequest;

import java.util.concurrent.Callable;

/**
 * Sends one Roku request when called, for Observable.fromCallable: returns the TV's answer, and
 * a failure goes to the subscriber's error consumer.
 */
public class RxRequestTask implements Callable<Object> {

    private final JakuRequest request;

    public RxRequestTask(Context context, JakuRequest request, RokuRequestTypes requestType) {
        this.request = request;
    }

    @Override
    public Object call() throws Exception {
        return request.send();
    }
}
