// Stand-in for okhttputils' Callback under a renamed package: onError(call, e, id) on failure, onSuccess(body text, id) on success.
package net.jalvovia.client.callback;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ResponseCallback extends Callback<Object> {
    public abstract void onSuccess(Object response, int id);

    @Override
    public void onResponse(Object response, int id) {
        onSuccess(response, id);
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
