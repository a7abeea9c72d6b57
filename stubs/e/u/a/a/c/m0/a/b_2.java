// Stand-in for the Qiniu "set MV" task (R8 name).
package e.u.a.a.c.m0.a;

public class b_2 implements Runnable {
    public final h_2 manager;
    public final String mvPath;
    public final String maskPath;

    public b_2(h_2 manager, String mvPath, String maskPath, int x, int y) {
        this.manager = manager;
        this.mvPath = mvPath;
        this.maskPath = maskPath;
    }

    @Override
    public void run() {
        manager.g = mvPath;
        manager.h = maskPath;
    }
}
