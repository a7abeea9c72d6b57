// Stand-in for okio's BufferedSink under its obfuscated name.
package i;

public interface f_2 extends okio.BufferedSink {
}
