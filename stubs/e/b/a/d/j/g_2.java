// Stand-in: the short spelling of AMap 2D's Marker (a = its options).
package e.b.a.d.j;

public class g_2 {
    public final h_2 a;

    public g_2(h_2 options) { this.a = options; }
}
