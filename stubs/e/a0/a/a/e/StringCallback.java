// Stand-in for okhttputils' StringCallback under a renamed package: the body text comes as an Object.
package e.a0.a.a.e;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<Object> {
    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
