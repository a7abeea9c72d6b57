// Stand-in for okhttputils' GetRequest under a renamed name: (url, tag, params, headers, id).
package http.client.request;

import java.util.Map;

import com.zhy.http.okhttp.request.GetRequest;

public class RequestParams extends GetRequest {
    public RequestParams(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
    }
}
