// Stand-in: the short spelling of AMap 2D's AMap, kept for its listener interface e_2, which MapLocationActivity
// implements with no member called, so its real name is not known.
package e.b.a.d;

public class a_2 {
    public interface e_2 {
    }
}
