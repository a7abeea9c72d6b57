// Stand-in for okhttputils' OkHttpRequestBuilder under its obfuscated name: field a = url, a(key, value) = addHeader.
package e.a0.a.a.d;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class b_2<T extends b_2> {
    public String a;
    public Object tag;
    public Map<String, String> headers;
    public Map<String, String> params;
    public int id;

    public T a(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    public abstract e.a0.a.a.f.d_2 b();
}
