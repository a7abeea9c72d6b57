// Stand-in for the Flutter engine's StandardMessageCodec (maps, lists, strings, numbers pass unchanged).
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
