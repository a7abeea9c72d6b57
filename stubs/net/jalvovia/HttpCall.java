// Stand-in for okhttputils' RequestCall under a renamed name: new HttpCall(request).execute(callback).
package net.jalvovia;

import com.zhy.http.okhttp.request.OkHttpRequest;
import com.zhy.http.okhttp.request.RequestCall;

public class HttpCall extends RequestCall {
    public HttpCall(OkHttpRequest request) {
        super(request);
    }
}
