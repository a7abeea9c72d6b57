// Stand-in for okhttputils' PostStringRequest under a renamed package.
package e.a0.a.a.f;

import java.util.Map;

import okhttp3.MediaType;

public class PostStringRequest extends com.zhy.http.okhttp.request.PostStringRequest {
    public PostStringRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
            String content, MediaType mediaType, int id) {
        super(url, tag, params, headers, content, mediaType, id);
    }
}
