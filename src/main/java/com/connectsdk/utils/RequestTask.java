/*
 * Runs request.send() on an AsyncTask worker thread and wraps the answer or the thrown exception
 * in a Result. On the main thread, onPostExecute passes an error to onErrorResponse, and otherwise
 * passes the request type and the result to requestResult.
 */
package com.connectsdk.utils;

import android.os.AsyncTask;

import com.roku.core.JakuRequest;

/** Sends one Roku request off the main thread and reports it to the callback. */
public class RequestTask extends AsyncTask<RokuRequestTypes, Void, RequestTask.Result> {

    private final JakuRequest request;
    private final RequestCallback callback;
    private RokuRequestTypes requestType;

    public RequestTask(JakuRequest request, RequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected Result doInBackground(RokuRequestTypes... types) {
        // Only the first argument is read, and this line is outside the try, so execute must be
        // given at least one type.
        requestType = types[0];
        try {
            // Any exception from send becomes a Result with a null value, so the callback learns
            // of the failure instead of the worker failing.
            return new Result(request.send(), null);
        } catch (Exception e) {
            return new Result(null, e);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        // The request type is passed only on success; the error path gets just the Result.
        if (result.error != null) {
            callback.onErrorResponse(result);
        } else {
            callback.requestResult(requestType, result);
        }
    }

    /** The TV's answer, or the error that stopped the request. */
    public static class Result {
        public final Object value;
        public final Exception error;

        public Result(Object value, Exception error) {
            this.value = value;
            this.error = error;
        }
    }
}
