// Stand-in: AMap SDK's internal error log (f = report a caught failure).
package app.misc;

public class z0 {
    public static void f(Throwable throwable, String className, String method) {
        android.util.Log.w("AMap", className + "." + method, throwable);
    }
}
