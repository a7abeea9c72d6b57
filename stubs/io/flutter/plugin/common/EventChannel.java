// Stand-in for the Flutter engine's EventChannel: "listen"/"cancel" method calls open a stream whose events are sent back.
package io.flutter.plugin.common;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        new MethodChannel(messenger, name).setMethodCallHandler(handler == null ? null : (call, result) -> {
            if ("listen".equals(call.method)) {
                // Unlike Flutter, a repeated listen does not first cancel the old stream, and the
                // sink still sends after a cancel.
                handler.onListen(call.arguments, new EventSink() {
                    public void success(Object event) { messenger.send(name, new Object[]{"success", event}, null); }
                    public void error(String code, String msg, Object details) { messenger.send(name, new Object[]{"error", code, msg, details}, null); }
                    public void endOfStream() { messenger.send(name, null, null); }
                });
                result.success(null);
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
