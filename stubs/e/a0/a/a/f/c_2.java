// Stand-in for okhttputils' PostStringRequest under its obfuscated name.
package e.a0.a.a.f;

import java.util.Map;

import okhttp3.MediaType;

public class c_2 extends com.zhy.http.okhttp.request.PostStringRequest {
    public c_2(String url, Object tag, Map<String, String> params, Map<String, String> headers, String content,
            MediaType mediaType, int id) {
        super(url, tag, params, headers, content, mediaType, id);
    }
}
