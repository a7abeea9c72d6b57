// Stand-in for okhttputils' RequestCall under a renamed name: new HttpExecutor(request).execute(callback).
package app.http.core;

import com.zhy.http.okhttp.request.OkHttpRequest;
import com.zhy.http.okhttp.request.RequestCall;

public class HttpExecutor extends RequestCall {
    public HttpExecutor(OkHttpRequest request) {
        super(request);
    }
}
