// Stand-in: the short spelling of AMap search's POI search interface.
package e.b.a.e.g;

import e.b.a.e.i.d_2;

public interface b_2 {
    d_2 search();
}
