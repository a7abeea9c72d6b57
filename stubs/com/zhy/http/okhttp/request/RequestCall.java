// Stand-in for okhttputils' RequestCall: sends its request through OkHttp and hands the outcome to the callback on the main thread.
package com.zhy.http.okhttp.request;

import java.io.IOException;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    public final OkHttpRequest okHttpRequest;
    private Call call;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public Call getCall() {
        return call;
    }

    public void execute(final Callback callback) {
        final int id = okHttpRequest.id;
        Request request;
        try {
            request = okHttpRequest.generateRequest();
        } catch (RuntimeException e) {
            // a malformed url fails like a request that could not be sent
            sendError(null, e, callback, id);
            return;
        }
        call = OkHttpUtils.getOkHttpClient().newCall(request);
        if (callback != null) {
            final Request sent = request;
            OkHttpUtils.post(() -> callback.onBefore(sent, id));
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                sendError(failed, e, callback, id);
            }

            @Override
            public void onResponse(Call done, Response response) {
                try {
                    if (callback == null) {
                        return;
                    }
                    if (done.isCanceled()) {
                        sendError(done, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    if (!callback.validateReponse(response, id)) {
                        sendError(done, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.post(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    sendError(done, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /** The same as {@link #execute}. */
    public void a(Callback callback) {
        execute(callback);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private static void sendError(final Call call, final Exception e, final Callback callback, final int id) {
        if (callback == null) {
            return;
        }
        OkHttpUtils.post(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }
}
