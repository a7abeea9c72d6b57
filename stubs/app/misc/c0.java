// Stand-in: AMap 2D's internal UiSettings (b(int, boolean) = a control on/off by index; b(boolean) = my-location button).
package app.misc;

public class c0 {
    public final boolean[] controls = {true, true, true, true};
    public boolean myLocationButton;

    public void b(boolean enabled) { myLocationButton = enabled; }

    public void b(int control, boolean enabled) { controls[control] = enabled; }
}
