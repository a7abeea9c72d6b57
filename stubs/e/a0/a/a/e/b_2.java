// Stand-in for okhttputils' StringCallback under its obfuscated name: a = onError, b = onResponse with the body text.
package e.a0.a.a.e;

import okhttp3.Call;

public abstract class b_2 extends lib.network.http.client.callback.ResponseCallback {
    public abstract void a(Call call, Exception e, int id);

    public abstract void b(Object response, int id);

    @Override
    public void onError(Call call, Exception e, int id) {
        a(call, e, id);
    }

    @Override
    public void onResponse(Object response, int id) {
        b(response, id);
    }
}
