// Stand-in for AndroidX core ActivityCompat under its obfuscated spelling b.h.d.a_2.
package b.h.d;

public class a_2 extends androidx.core.app.ActivityCompat {
}
