// Stand-in for AndroidX AppCompatActivity under its obfuscated spelling b.b.k.j_2.
package b.b.k;

public class j_2 extends androidx.appcompat.app.AppCompatActivity {
}
