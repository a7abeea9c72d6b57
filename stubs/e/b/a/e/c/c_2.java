// Stand-in: the short spelling of AMap search's PoiItem (h point, i title, j snippet, p type, q city, r province).
package e.b.a.e.c;

public class c_2 {
    public b_2 h;
    public String i, j, p, q, r;
}
