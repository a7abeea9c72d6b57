// Stand-in for okhttputils' GetRequest under a renamed package.
package e.a0.a.a.f;

import java.util.Map;

public class GetRequest extends com.zhy.http.okhttp.request.GetRequest {
    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
    }
}
