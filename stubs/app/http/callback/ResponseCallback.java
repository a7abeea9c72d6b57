// Stand-in for okhttputils' Callback under a renamed package: onFailure(call, e, id) on failure, onResponse(body text, id) on success.
package app.http.callback;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ResponseCallback extends Callback<Object> {
    public abstract void onFailure(Call call, Exception e, int id);

    @Override
    public void onError(Call call, Exception e, int id) {
        onFailure(call, e, id);
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
