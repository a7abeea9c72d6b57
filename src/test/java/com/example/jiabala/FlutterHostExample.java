/*
 * Drives MainActivity under Robolectric from the Dart side and prints what happens instead of
 * asserting. run builds the activity, keeps its Dart messenger in dart, and puts printing handlers
 * on the three channels the host calls back on. It then plays an app update served by a local HTTP
 * server, a mini-program share, a WeChat user lookup and an organisation map fed with one pin. The
 * shared helpers call and idle print each request and its reply, then drain the main looper, so
 * each step's posted work finishes before the next one starts.
 */
package com.example.jiabala;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.ralteto.app.activities.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/** Start of the Flutter host: plays the Dart side and prints every reply and every message the host sends. */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostExample {
    /**
     * Set at the start of run; call reads it, so call must not run before the messenger is taken
     * from the host.
     */
    private BinaryMessenger dart;

    @Test
    public void run() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = host.getFlutterView().getDartMessenger();
        // These handlers are registered before any Dart call, so whatever the host sends on these
        // channels during later steps is caught and printed.
        for (String channel : new String[]{MainActivity.SHARE_RESULT_CHANNEL, MainActivity.PAY_RESULT_CHANNEL, MainActivity.AT_AUTH_CHANNEL}) {
            new MethodChannel(dart, channel).setMethodCallHandler((c, r) -> System.out.println("host -> " + channel + ": " + c.method + " " + c.arguments));
        }

        // The update APK comes from a small server on this machine, in five parts.
        HttpServer apkServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        apkServer.createContext("/app.apk", ex -> {
            // The declared length, 5 × 40 000 = 200 000 bytes, matches what the loop writes, so
            // the client knows the total and the progress text can rise in steps.
            ex.sendResponseHeaders(200, 5 * 40_000);
            for (int i = 0; i < 5; i++) {
                ex.getResponseBody().write(new byte[40_000]);
                ex.getResponseBody().flush();
                // The pause spreads the download over about half a second so that several progress
                // values show; an interrupt ends the writes early.
                try { Thread.sleep(100); } catch (InterruptedException e) { break; }
            }
            ex.close();
        });
        apkServer.start();
        call(MainActivity.UPDATE_CHANNEL, "goToUpdate", map("url", "http://127.0.0.1:" + apkServer.getAddress().getPort() + "/app.apk", "description", "新版本"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("update dialog: " + ((TextView) dialog.findViewById(R.id.tv_title)).getText() + " / " + ((TextView) dialog.findViewById(R.id.tv_msg)).getText());
        TextView commit = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
        System.out.println("tap " + commit.getText());
        commit.performClick();
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress);
        Intent installer = null;
        String shown = "";
        // Polls every 10 ms for at most 10 s. Each pass drains the main looper so download
        // callbacks posted there run, prints the progress text only when it has changed, and stops
        // once an activity start has been recorded.
        for (long end = System.currentTimeMillis() + 10_000; installer == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
            if (!shown.equals(progress.getText().toString())) System.out.println("downloading: " + (shown = progress.getText().toString()));
            installer = shadowOf(host.getApplication()).getNextStartedActivity();
        }
        System.out.println("installer: " + installer + " " + installer.getData());
        apkServer.stop(0);

        call(MainActivity.SHARE_CHANNEL, "share", map("title", "好课", "content", "一起来学", "url", "http://127.0.0.1/c/1", "wechatMiniProgramPath", "pages/index"));
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // Draining the looper lets the share result the host posts reach the printing handler on
        // the share result channel.
        idle();

        // The account is written to the WeChat platform store before getUserInfo, which answers
        // from these entries.
        PlatformDb account = ShareSDK.getPlatform(Wechat.NAME).getDb();
        account.put("userID", "openid-1");
        account.put("nickname", "小明");
        account.put("token", "wx-token");
        call(MainActivity.WECHAT_LOGIN_CHANNEL, "getUserInfo", null);

        call("flutter/platform_views", "create", map("id", 1, "viewType", MainActivity.ORGANIZE_MAP_VIEW, "params", map("width", 375, "height", 500)));
        // The handler is set before send, so anything the host sends back on this channel, such as
        // a chosen organisation, is printed.
        BasicMessageChannel<Object> organize = new BasicMessageChannel<>(dart, "OrganizeDataMessageChannel", StandardMessageCodec.INSTANCE);
        organize.setMessageHandler((m, r) -> System.out.println("host -> OrganizeDataMessageChannel: " + m));
        organize.send(map("method", "SendOrganizeListToMap", "firstBusinessId", "7", "content",
                "[{\"businessId\":7,\"address\":{\"location\":{\"lat\":31.23,\"lng\":121.47}},\"distance\":1.5,\"unit\":\"km\"}]"),
                reply -> System.out.println("reply OrganizeDataMessageChannel: " + reply));
        // The map made by the create call is read as the Flutter view's first child; clicking that
        // map's first child plays a tap on its pin.
        MapView map = (MapView) host.getFlutterView().getChildAt(0);
        map.getChildAt(0).performClick();
    }

    /**
     * Prints the request and sends it as Dart would, then prints whichever of success, error or
     * not implemented comes back. It drains the main looper before returning, so replies and work
     * posted there finish first.
     */
    private void call(String channel, String method, Object args) {
        System.out.println("dart -> " + channel + ": " + method + " " + args);
        new MethodChannel(dart, channel).invokeMethod(method, args, new MethodChannel.Result() {
            public void success(Object r) { System.out.println("reply " + method + ": " + r); }
            public void error(String code, String msg, Object details) { System.out.println("reply " + method + ": error " + code + " " + msg); }
            public void notImplemented() { System.out.println("reply " + method + ": not implemented"); }
        });
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a map from alternating keys and values; for example, map("a", 1, "b", 2) gives {a=1,
     * b=2}. Keys must be strings, a repeated key keeps its last value, and an odd count throws on
     * the missing value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
