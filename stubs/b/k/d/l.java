// Stand-in for AndroidX Fragment under its obfuscated spelling b.k.d.l (the members live in androidx.fragment.app.Fragment).
package b.k.d;

public class l extends androidx.fragment.app.Fragment {
}
