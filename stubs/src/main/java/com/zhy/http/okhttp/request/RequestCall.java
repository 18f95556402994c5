// Stand-in for okhttputils' RequestCall (com.zhy.http.okhttp.request): a built request waiting to
// be sent through OkHttpUtils' client.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Request;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** Sends the request asynchronously; the callback hears back on the main thread. */
    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(request, callback);
    }
}
