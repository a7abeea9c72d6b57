// Stand-in for okhttputils' RequestCall: sends its request through OkHttp and hands the outcome to the callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static OkHttpClient client;
    private static Handler mainHandler;

    public final OkHttpRequest okHttpRequest;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return client;
    }

    private static synchronized void post(Runnable task) {
        mainHandler.post(task);
    }

    public void execute(final Callback callback) {
        final int id = okHttpRequest.id;
        Request request;
        try {
            request = okHttpRequest.generateRequest();
        } catch (RuntimeException e) {
            // a malformed url fails like a request that could not be sent
            client();
            // okhttputils does not catch here, so such an exception reaches the caller of execute;
            // this stub reports it through onError instead.
            sendError(null, e, callback, id);
            return;
        }
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (callback == null) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendError(call, new IOException("request failed, response code " + response.code()), callback, id);
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    sendError(call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendError(final Call call, final Exception e, final Callback callback, final int id) {
        if (callback != null) {
            post(() -> callback.onError(call, e, id));
        }
    }
}
