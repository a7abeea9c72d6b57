// Stand-in for okhttputils' PostStringRequest under its obfuscated name, taking the renamed MediaType.
package e.a0.a.a.f;

import java.util.Map;

import net.jalvovia.MediaType;

public class c_2 extends com.zhy.http.okhttp.request.PostStringRequest {
    public c_2(String url, Object tag, Map<String, String> params, Map<String, String> headers, String content,
            MediaType mediaType, int id) {
        super(url, tag, params, headers, content, MediaType.toOkHttp(mediaType), id);
    }
}
