// Stand-in for okio's BufferedSource under its obfuscated name.
package i;

public interface g_2 extends okio.BufferedSource {
}
