/*
 * Checks MainActivity's channel handlers by playing the Dart side over the messenger of a freshly
 * built activity. call sends a method call and returns the replies collected once the main looper
 * is drained. received registers a handler that records what the host sends. Each test covers one
 * feature: the update download, a mini-program share, the WeChat user lookup, one-tap login, the
 * location stream, the pay result broadcast and the two map platform views. Static stubs such as
 * the device position and the numberauth.phone property are cleared after each test so they don't
 * carry over.
 */
package com.example.jiabala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.ralteto.app.activities.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/** Plays the Dart side against MainActivity's own channel registration. */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostTest {
    /**
     * Rebuilt before every test, so no test sees another's dialogs, maps or channel handlers.
     */
    private MainActivity host;
    private BinaryMessenger dart;

    @Before
    public void start() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = host.getFlutterView().getDartMessenger();
    }

    /**
     * The device position and the phone property are static, so they are cleared here; otherwise a
     * later test would inherit one test's location fix or login phone.
     */
    @After
    public void reset() {
        AMapLocationClient.setDevicePosition(null);
        System.clearProperty("numberauth.phone");
    }

    /**
     * Collects every outcome as a list element: the success value itself, "error CODE" or
     * "notImplemented". The main looper is drained before returning so replies posted there are
     * included; an empty list means no reply came.
     */
    private List<Object> call(String channel, String method, Object args) {
        List<Object> replies = new ArrayList<>();
        new MethodChannel(dart, channel).invokeMethod(method, args, new MethodChannel.Result() {
            public void success(Object r) { replies.add(r); }
            public void error(String code, String msg, Object details) { replies.add("error " + code); }
            public void notImplemented() { replies.add("notImplemented"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return replies;
    }

    /**
     * The returned list fills as the host invokes methods on this channel and never replies. It
     * must be set up before the action that makes the host call, or the calls are missed.
     */
    private List<MethodCall> received(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        new MethodChannel(dart, channel).setMethodCallHandler((c, r) -> calls.add(c));
        return calls;
    }

    /**
     * Same pairing as in the example: alternating string keys and values, with the last value
     * winning on a repeated key.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void j119_goToUpdateShowsVersionDialogAndCommitDownloadsToInstallerOrShowsFailedDialog() throws Exception {
        // 100 000 zero bytes; the downloaded file's length is later compared with this array's
        // length.
        byte[] apk = new byte[100_000];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The length is declared up front and the whole body is written in one go, so the download
        // completes as soon as it is read.
        server.createContext("/app.apk", ex -> { ex.sendResponseHeaders(200, apk.length); ex.getResponseBody().write(apk); ex.close(); });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        try {
            call(MainActivity.UPDATE_CHANNEL, "goToUpdate", map("url", url, "description", "修复问题"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("家巴啦", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
            // The download URL Dart passed is kept on the host's builder, which the commit button
            // later downloads from.
            assertEquals(url, host.getBuilder().getVersionBundle().getDownloadUrl());
            // The update channel answers any other method as not implemented.
            assertEquals(List.of("notImplemented"), call(MainActivity.UPDATE_CHANNEL, "other", null));

            dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            assertFalse(dialog.isShowing());
            Dialog downloading = ShadowDialog.getLatestDialog();
            assertTrue(downloading.isShowing());
            Intent installer = null;
            // Polls every 20 ms for at most 10 s, draining the main looper each pass so the
            // download's posted callbacks run, until the installer start is recorded.
            for (long end = System.currentTimeMillis() + 10_000; installer == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                installer = shadowOf(host.getApplication()).getNextStartedActivity();
            }
            assertEquals(100, ((ProgressBar) downloading.findViewById(R.id.pb)).getProgress());
            assertEquals("100%", ((TextView) downloading.findViewById(R.id.tv_progress)).getText().toString());
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            // The installer points at the saved file, whose size must equal the 100 000 bytes
            // served.
            assertEquals(apk.length, new File(installer.getData().getPath()).length());

            // Only /app.apk has a context on the server, so the JDK server answers this path with
            // an error status and the download fails.
            call(MainActivity.UPDATE_CHANNEL, "goToUpdate", map("url", url.replace("app.apk", "missing.apk"), "description", "修复问题"));
            ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            Dialog failing = ShadowDialog.getLatestDialog();
            // Waits until a newer dialog replaces the downloading one; that replacement is the
            // failure dialog checked below.
            for (long end = System.currentTimeMillis() + 10_000; ShadowDialog.getLatestDialog() == failing && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(failing.isShowing());
            ViewGroup failed = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("下载失败，请稍后重试", ((TextView) failed.getChildAt(0)).getText().toString());
        } finally {
            // The server is stopped even when an assertion fails, so its thread and port don't
            // outlive the test.
            server.stop(0);
        }
    }

    @Test
    public void j120_miniProgramShareReportsShareResult() {
        // Listening starts before the share so that the shareResult the host sends after the click
        // is recorded.
        List<MethodCall> results = received(MainActivity.SHARE_RESULT_CHANNEL);
        call(MainActivity.SHARE_CHANNEL, "share", map("title", "课程", "content", "好课", "url", "http://127.0.0.1/c/1",
                "wechatMiniProgramPath", "pages/course?id=1"));
        ViewGroup panel = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        Button miniProgram = (Button) panel.getChildAt(0);
        assertEquals("微信小程序", miniProgram.getText().toString());
        miniProgram.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Platform.ShareParams sp = ShareSDK.getPlatform(Wechat.NAME).getLastShare();
        // 11 is the share type the test expects for a mini-program share, and the page path Dart
        // sent is passed through unchanged.
        assertEquals(11, sp.getShareType());
        assertEquals("pages/course?id=1", sp.getWxPath());
        assertEquals(1, results.size());
        assertEquals("shareResult", results.get(0).method);
        // The result code arrives as the string "200", not a number.
        assertEquals("200", ((Map<?, ?>) results.get(0).arguments).get("code"));
    }

    @Test
    public void j121_getUserInfoRepliesWithSignedInWechatAccount() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The reply is expected to report the stored userID under the key openid, as the assertion
        // below checks.
        wechat.getDb().put("userID", "o-42");
        wechat.getDb().put("unionid", "u-42");
        wechat.getDb().put("nickname", "小明");
        wechat.getDb().put("icon", "http://127.0.0.1/a.png");
        wechat.getDb().put("gender", "1");
        wechat.getDb().put("token", "tk");
        Map<?, ?> reply = (Map<?, ?>) call(MainActivity.WECHAT_LOGIN_CHANNEL, "getUserInfo", null).get(0);
        assertEquals("o-42", reply.get("openid"));
        assertEquals("u-42", reply.get("unionid"));
        assertEquals("小明", reply.get("nickname"));
        assertEquals("tk", reply.get("token"));
    }

    @Test
    public void wechatAccountWithoutUnionidRepliesTextNull() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.getDb().put("userID", "o-43");
        // A missing unionid comes back as the four-letter text "null" rather than a null value.
        wechat.getDb().put("unionid", null);
        wechat.getDb().put("token", "tk");
        Map<?, ?> reply = (Map<?, ?>) call(MainActivity.WECHAT_LOGIN_CHANNEL, "getUserInfo", null).get(0);
        assertEquals("null", reply.get("unionid"));
    }

    /** Without a signed-in WeChat account the Dart call is answered with an error instead of waiting forever. */
    @Test
    public void getUserInfoWithoutWechatAccountRepliesAnError() {
        // With no userID stored there is no signed-in account, and the call ends in the
        // WECHAT_LOGIN_ERROR error.
        ShareSDK.getPlatform(Wechat.NAME).getDb().put("userID", null);
        assertEquals(List.of("error WECHAT_LOGIN_ERROR"), call(MainActivity.WECHAT_LOGIN_CHANNEL, "getUserInfo", null));
    }

    @Test
    public void j122_oneTapLoginSendsTokenAndClosesPage() {
        // The phone number login uses is read from this system property, which reset clears after
        // the test.
        System.setProperty("numberauth.phone", "13700000122");
        List<MethodCall> tokens = received(MainActivity.AT_AUTH_CHANNEL);
        call(MainActivity.AT_AUTH_CHANNEL, "AtAuthLogin", null);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue("600001 leaves the page open and sends nothing", page.isShowing() && tokens.isEmpty());
        ViewGroup root = (ViewGroup) page.findViewById(R.id.btn_close).getParent().getParent();
        // The last child of the close button's grandparent is the view tapped to finish the login;
        // the page then closes and one AtAuthToken call follows.
        root.getChildAt(root.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isShowing());
        assertEquals("AtAuthToken", tokens.get(0).method);
        Map<?, ?> args = (Map<?, ?>) tokens.get(0).arguments;
        assertEquals(200, args.get("code"));
        // The token message sent to Dart must equal the token the host keeps.
        assertEquals(host.getToken(), args.get("message"));
    }

    @Test
    public void loginPageCloseButtonQuitsWithoutToken() {
        List<MethodCall> tokens = received(MainActivity.AT_AUTH_CHANNEL);
        call(MainActivity.AT_AUTH_CHANNEL, "AtAuthLogin", null);
        Dialog page = ShadowDialog.getLatestDialog();
        // Closing without the login tap sends no token to Dart.
        page.findViewById(R.id.btn_close).performClick();
        assertFalse(page.isShowing());
        assertTrue(tokens.isEmpty());
    }

    @Test
    public void j123_locationStreamSendsPositionAsJson() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setCountry("中国");
        fix.setProvince("北京市");
        fix.setCity("北京市");
        fix.setDistrict("东城区");
        // The stubbed device position is what the location client reports, so the stream carries
        // these values.
        AMapLocationClient.setDevicePosition(fix);
        List<Object> events = new ArrayList<>();
        // The handler receives each message as an object array and keeps element 1, a JSON string
        // with the position fields.
        dart.setMessageHandler(MainActivity.LOCATION_CHANNEL, (m, r) -> events.add(((Object[]) m)[1]));
        call(MainActivity.LOCATION_CHANNEL, "listen", null);
        // Reading events.get(0) right after call assumes the listen call emitted the first fix
        // before the looper was drained.
        JSONObject json = JSON.parseObject((String) events.get(0));
        assertEquals("39.9", json.getString("latitude"));
        assertEquals("东城区", json.getString("district"));
    }

    @Test
    public void j124_payBroadcastReachesDartAsPayResult() {
        List<MethodCall> results = received(MainActivity.PAY_RESULT_CHANNEL);
        // A result of "0" must reach Dart as code 200 and "-2" as code 400, in the order the
        // broadcasts were sent.
        host.sendBroadcast(new Intent(MainActivity.WX_PAY_RESULT_ACTION).setPackage(host.getPackageName()).putExtra("result", "0"));
        host.sendBroadcast(new Intent(MainActivity.WX_PAY_RESULT_ACTION).setPackage(host.getPackageName()).putExtra("result", "-2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, ((Map<?, ?>) results.get(0).arguments).get("code"));
        assertEquals(400, ((Map<?, ?>) results.get(1).arguments).get("code"));
    }

    /**
     * Creates the view through the platform view channel with the given id and type. It returns
     * the Flutter view's last child, which is the view just added; the width and height are sent
     * as doubles.
     */
    private MapView createMap(String viewType, int id) {
        call("flutter/platform_views", "create", map("id", id, "viewType", viewType, "params", map("width", 375.0, "height", 600.5)));
        return (MapView) host.getFlutterView().getChildAt(host.getFlutterView().getChildCount() - 1);
    }

    @Test
    public void j125_organizeMapShowsListAndReportsTappedOrganisation() {
        // Three organisations are sent; the third has no address, so only two pins are placed and
        // each pin's click reports its own businessId.
        MapView mapView = createMap(MainActivity.ORGANIZE_MAP_VIEW, 1);
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(dart, "OrganizeDataMessageChannel", StandardMessageCodec.INSTANCE);
        List<Object> fromHost = new ArrayList<>();
        channel.setMessageHandler((m, r) -> fromHost.add(m));
        List<Object> replies = new ArrayList<>();
        String content = "[{\"businessId\":12,\"address\":{\"location\":{\"lat\":39.9,\"lng\":116.4}},\"distance\":1.2,\"unit\":\"km\"},"
                + "{\"businessId\":13,\"address\":{\"location\":{\"lat\":39.8,\"lng\":116.3}},\"distance\":800,\"unit\":\"m\"},"
                + "{\"businessId\":14}]";
        channel.send(map("method", "SendOrganizeListToMap", "firstBusinessId", "12", "content", content), replies::add);
        assertEquals("200", JSON.parseObject((String) replies.get(0)).getString("code"));
        assertEquals(2, mapView.getMap().getMapScreenMarkers().size());
        // Child 1 is the second pin, for organisation 13; the click sends SendOrganizeChooseId
        // back to Dart and leaves both pins in place.
        mapView.getChildAt(1).performClick();
        JSONObject chosen = JSON.parseObject((String) fromHost.get(0));
        assertEquals("SendOrganizeChooseId", chosen.getString("method"));
        assertEquals(13, chosen.getIntValue("message"));
        assertEquals(2, mapView.getMap().getMapScreenMarkers().size());

        // A second list replaces the first one's pins; each new pin reports its own organisation.
        channel.send(map("method", "SendOrganizeListToMap", "firstBusinessId", "", "content",
                "[{\"businessId\":21,\"address\":{\"location\":{\"lat\":39.7,\"lng\":116.2}}},"
                        + "{\"businessId\":22,\"address\":{\"location\":{\"lat\":39.6,\"lng\":116.1}}}]"));
        // The new list's pins replace the old ones instead of being added to them: the map still
        // has two markers and two children.
        assertEquals(2, mapView.getMap().getMapScreenMarkers().size());
        assertEquals(2, mapView.getChildCount());
        mapView.getChildAt(0).performClick();
        assertEquals(21, JSON.parseObject((String) fromHost.get(1)).getIntValue("message"));
        mapView.getChildAt(1).performClick();
        assertEquals(22, JSON.parseObject((String) fromHost.get(2)).getIntValue("message"));
    }

    @Test
    public void j125_markerAfterAnOrganisationWithoutAddressReportsItsOwnId() {
        MapView mapView = createMap(MainActivity.ORGANIZE_MAP_VIEW, 1);
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(dart, "OrganizeDataMessageChannel", StandardMessageCodec.INSTANCE);
        List<Object> fromHost = new ArrayList<>();
        channel.setMessageHandler((m, r) -> fromHost.add(m));
        String content = "[{\"businessId\":11},{\"businessId\":12,\"address\":{\"location\":{\"lat\":39.9,\"lng\":116.4}}}]";
        channel.send(map("method", "SendOrganizeListToMap", "firstBusinessId", "", "content", content));
        mapView.getChildAt(0).performClick();
        assertEquals(12, JSON.parseObject((String) fromHost.get(0)).getIntValue("message"));
    }

    @Test
    public void j126_navigationMapViewIsCreatedOnTheFlutterView() {
        MapView organize = createMap(MainActivity.ORGANIZE_MAP_VIEW, 1);
        MapView mapView = createMap(MainActivity.NAV_MAP_VIEW, 2);
        // The navigation map starts at zoom 16 with the my-location layer on.
        assertEquals(16f, mapView.getMap().getZoom(), 0f);
        assertTrue(mapView.getMap().isMyLocationEnabled());
        // The organisation map still gets its list.
        new BasicMessageChannel<Object>(dart, "OrganizeDataMessageChannel", StandardMessageCodec.INSTANCE).send(map("method", "SendOrganizeListToMap",
                "firstBusinessId", "", "content", "[{\"businessId\":12,\"address\":{\"location\":{\"lat\":39.9,\"lng\":116.4}}}]"));
        // Creating the navigation view leaves the organisation map receiving lists: its one pin
        // appears.
        assertEquals(1, organize.getMap().getMapScreenMarkers().size());
    }
}
