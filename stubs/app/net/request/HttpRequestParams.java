// Stand-in for okhttputils' PostStringRequest under a renamed name: (url, tag, params, headers, content, media type, id).
package app.net.request;

import java.util.Map;

import com.zhy.http.okhttp.request.PostStringRequest;

import okhttp3.MediaType;

public class HttpRequestParams extends PostStringRequest {
    public HttpRequestParams(String url, Object tag, Map<String, String> params, Map<String, String> headers,
            String content, MediaType mediaType, int id) {
        super(url, tag, params, headers, content, mediaType, id);
    }
}
