// Stand-in: AMap search's POI search: answers a keyword query from the listed places (c = the listener).
package app.misc;

import app.geo.core.Places;
import e.b.a.e.c.b_2;
import e.b.a.e.c.c_2;
import e.b.a.e.i.d_2;
import e.b.a.e.i.e_2;

public class r1 implements e.b.a.e.g.b_2 {
    public e_2.a_2 c;
    private final e_2.b_2 query;

    public r1(e_2.b_2 query) { this.query = query; }

    @Override
    public d_2 search() {
        d_2 result = new d_2();
        result.b = query;
        for (Object[] p : Places.search(query.keyword, query.f)) {
            c_2 item = new c_2();
            item.i = (String) p[0];
            item.p = (String) p[1];
            item.r = (String) p[2];
            item.q = (String) p[3];
            item.j = p[4] + (String) p[5];
            item.h = new b_2((Double) p[6], (Double) p[7]);
            result.a.add(item);
        }
        return result;
    }
}
