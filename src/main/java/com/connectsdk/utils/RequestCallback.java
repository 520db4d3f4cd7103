package com.connectsdk.utils;

/** Receives the outcome of a {@link RequestTask} on the main thread. */
public abstract class RequestCallback {

    public abstract void requestResult(RokuRequestTypes requestType, RequestTask.Result result);

    public abstract void onErrorResponse(RequestTask.Result result);
}
