// Stand-in: AMap SDK's shared thread pool (a = instance, b = executor).
package app.misc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class n1 {
    private static final n1 INSTANCE = new n1();
    public final ExecutorService b = Executors.newSingleThreadExecutor();

    public static n1 a() { return INSTANCE; }
}
