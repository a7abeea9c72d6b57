// Stand-in for okhttputils' GetBuilder under its obfuscated name: b() = build.
package e.a0.a.a.d;

public class a_2 extends b_2<a_2> {
    @Override
    public e.a0.a.a.f.d_2 b() {
        return new e.a0.a.a.f.d_2(new e.a0.a.a.f.a_2(a, tag, params, headers, id));
    }
}
