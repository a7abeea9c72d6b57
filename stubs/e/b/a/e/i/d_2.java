// Stand-in: the short spelling of AMap search's PoiResult (a = the items, b = the query they answer).
package e.b.a.e.i;

import java.util.ArrayList;

import e.b.a.e.c.c_2;

public class d_2 {
    public final ArrayList<c_2> a = new ArrayList<>();
    public e_2.b_2 b;
}
