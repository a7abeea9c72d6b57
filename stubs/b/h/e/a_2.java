// Stand-in for AndroidX core ContextCompat under its obfuscated spelling b.h.e.a_2.
package b.h.e;

public class a_2 extends androidx.core.content.ContextCompat {
}
