// Stand-in for okhttputils' RequestCall under a renamed package.
package e.a0.a.a.f;

import com.zhy.http.okhttp.request.OkHttpRequest;

public class RequestCall extends com.zhy.http.okhttp.request.RequestCall {
    public RequestCall(OkHttpRequest request) {
        super(request);
    }
}
