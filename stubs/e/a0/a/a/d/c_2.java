// Stand-in for okhttputils' PostStringBuilder under its obfuscated name: d = content, e = media type, b() = build.
package e.a0.a.a.d;

import okhttp3.MediaType;

public class c_2 extends b_2<c_2> {
    public String d;
    public MediaType e;

    @Override
    public e.a0.a.a.f.d_2 b() {
        return new e.a0.a.a.f.d_2(new e.a0.a.a.f.c_2(a, tag, params, headers, d, e, id));
    }
}
