// Stand-in for okhttputils' Callback under a renamed package: onFailure(call, e, id) on failure, onResponse(body text, id) on success.
package app.net.callback;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ResponseCallback<T> extends Callback<T> {
    public abstract void onFailure(Call call, Exception e, int id);

    @Override
    public void onError(Call call, Exception e, int id) {
        onFailure(call, e, id);
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return (T) response.body().string();
    }
}
