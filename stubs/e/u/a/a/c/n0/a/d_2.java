// Stand-in for the Qiniu time range (R8 name): start and end, ms.
package e.u.a.a.c.n0.a;

public class d_2 {
    public final long a;
    public final long b;

    public d_2(long start, long end) {
        a = start;
        b = end;
    }
}
