// Stand-in for the Flutter engine's MessageCodec: the stand-in messenger passes objects, so a codec only names the format.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
