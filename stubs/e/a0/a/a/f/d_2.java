// Stand-in for okhttputils' RequestCall under its obfuscated name: a(callback) = execute.
package e.a0.a.a.f;

import com.zhy.http.okhttp.request.OkHttpRequest;

public class d_2 extends com.zhy.http.okhttp.request.RequestCall {
    public d_2(OkHttpRequest request) {
        super(request);
    }
}
