// Stand-in for okhttputils' Callback under a renamed package: onError(call, e, id) on failure, onResponse(body text, id) on success.
package net.jalvovia.callback;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ResponseCallback extends Callback<Object> {
    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
