// Stand-in: the short spelling of AMap 2D's MyLocationStyle (i interval, h type, j show).
package e.b.a.d.j;

public class i_2 {
    public long i = 1000;
    public int h;
    public boolean j;
}
