// Stand-in: the short spelling of AMap 2D's UiSettings (a = zoom controls on/off).
package e.b.a.d;

public class i_2 {
    public boolean zoomControls = true;

    public void a(boolean enabled) { zoomControls = enabled; }
}
