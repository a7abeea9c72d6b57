// Stand-in for the Flutter v1 engine's FlutterView: no Dart VM; it joins the platform end and the Dart end of each channel and hosts platform views.
package io.flutter.view;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

public class FlutterView extends FrameLayout implements BinaryMessenger, PlatformViewRegistry {
    private final Map<String, BinaryMessageHandler> platformHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();

    /** The Dart end: what it sends reaches the platform handlers, and it receives what the platform sends. */
    private final BinaryMessenger dartMessenger = new BinaryMessenger() {
        public void send(String channel, Object message, BinaryReply reply) {
            deliver(platformHandlers.get(channel), message, reply);
        }

        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            put(dartHandlers, channel, handler);
        }
    };

    public FlutterView(Context context) {
        super(context);
        new MethodChannel(this, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            Map<?, ?> args = (Map<?, ?>) call.arguments;
            int id = ((Number) args.get("id")).intValue();
            if ("create".equals(call.method)) {
                PlatformViewFactory factory = factories.get((String) args.get("viewType"));
                if (factory == null) {
                    result.error("error", "unknown view type " + args.get("viewType"), null);
                    return;
                }
                // Only id, viewType and params are read, and the view becomes a plain child that
                // fills the frame, with no size, direction or codec handling as in Flutter.
                PlatformView view = factory.create(getContext(), id, args.get("params"));
                views.put(id, view);
                addView(view.getView());
                result.success(id);
            } else if ("dispose".equals(call.method) && views.containsKey(id)) {
                PlatformView view = views.remove(id);
                removeView(view.getView());
                view.dispose();
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    public BinaryMessenger getDartMessenger() {
        return dartMessenger;
    }

    @Override
    public void send(String channel, Object message, BinaryReply reply) {
        deliver(dartHandlers.get(channel), message, reply);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        put(platformHandlers, channel, handler);
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) return false;
        factories.put(viewTypeId, factory);
        return true;
    }

    private static void put(Map<String, BinaryMessageHandler> handlers, String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    private static void deliver(BinaryMessageHandler handler, Object message, BinaryReply reply) {
        if (handler != null) handler.onMessage(message, reply == null ? r -> { } : reply);
        else if (reply != null) reply.reply(null);
    }
}
