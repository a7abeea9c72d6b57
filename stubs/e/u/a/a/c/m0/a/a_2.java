// Stand-in for the Qiniu "set filter" task (R8 name).
package e.u.a.a.c.m0.a;

public class a_2 implements Runnable {
    public final h_2 manager;
    public final String name;
    public final boolean fromAssets;

    public a_2(h_2 manager, String name, boolean fromAssets) {
        this.manager = manager;
        this.name = name;
        this.fromAssets = fromAssets;
    }

    @Override
    public void run() {
        manager.f = name;
        manager.c = fromAssets;
    }
}
