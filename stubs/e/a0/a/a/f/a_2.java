// Stand-in for okhttputils' GetRequest under its obfuscated name.
package e.a0.a.a.f;

import java.util.Map;

public class a_2 extends com.zhy.http.okhttp.request.GetRequest {
    public a_2(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
    }
}
