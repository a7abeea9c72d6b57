// Stand-in for the Flutter engine's MethodChannel: method calls over a BinaryMessenger, replies as [ok|error|notImplemented].
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = (MethodCall) message;
            // A RuntimeException from the handler propagates to the sender here, whereas Flutter's
            // MethodChannel catches it and replies with an error.
            handler.onMethodCall(call, new Result() {
                public void success(Object result) { reply.reply(new Object[]{"success", result}); }
                public void error(String code, String msg, Object details) { reply.reply(new Object[]{"error", code, msg, details}); }
                public void notImplemented() { reply.reply(null); }
            });
        });
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            Object[] r = (Object[]) reply;
            if (r == null) callback.notImplemented();
            else if ("success".equals(r[0])) callback.success(r[1]);
            else callback.error((String) r[1], (String) r[2], r[3]);
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
