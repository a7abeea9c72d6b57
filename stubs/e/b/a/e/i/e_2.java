// Stand-in: the short spelling of AMap search's PoiSearch (a = the search; b_2 = Query, a_2 = OnPoiSearchListener with G = onPoiSearched).
package e.b.a.e.i;

import android.content.Context;

import app.misc.r1;

public class e_2 {
    public final e.b.a.e.g.b_2 a;

    public e_2(Context context, b_2 query) { a = new r1(query); }

    /** Query: keyword, type, city; f page size, e_4 page number. */
    public static class b_2 {
        public final String keyword, type, city;
        public int f = 20, e_4 = 1;

        public b_2(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }
    }

    public interface a_2 {
        void G(d_2 result, int rCode);
    }
}
