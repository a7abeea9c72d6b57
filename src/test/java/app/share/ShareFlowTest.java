/*
 * Exercises sharing and sign-in against PlatformAppHandler, which lets a test mark a platform as
 * installed with a user map. share fills a ShareController with content, a platform and a toast
 * listener, then waits for the toast. The authorize test records listener events in order.
 * uninstallAll after each test keeps installed platforms from leaking into the next test.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listeners.ShareToastListener;
import app.share.platform.PlatformAppHandler;
import app.share.platform.SharePlatform;

/** The share menus' path (ShareController → AuthTask → router → platform handler) and the WeChat sign-in path. */
@RunWith(RobolectricTestRunner.class)
public class ShareFlowTest {
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        PlatformAppHandler.uninstallAll();
    }

    /**
     * Polls up to 500 times, 10 ms apart, idling the main looper each round. Unlike the support
     * classes it does not fail on timeout, so the assertions that follow report what actually
     * happened.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void share(SharePlatform platform) throws InterruptedException {
        ShareController controller = new ShareController(activity);
        // Only the content is set; the rest of the share data stays as ShareController created it.
        controller.shareData.content = "课程";
        controller.selectedPlatform = platform;
        // ShareToastListener turns the outcome into the toast that the wait below watches for.
        controller.selectedTarget = new ShareToastListener(activity);
        controller.share();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void shareToAppNotInstalledShowsFailureToast() throws Exception {
        // No platform is installed in this test, so WEIXIN counts as missing.
        share(SharePlatform.WEIXIN);
        assertEquals("分享失败没有安装应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareToInstalledAppShowsSuccessToast() throws Exception {
        // Installed with an empty user map, since sharing uses no user data.
        PlatformAppHandler.install(SharePlatform.QQ, new HashMap<>());
        share(SharePlatform.QQ);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAuthorizeReportsStartThenUserOrError() throws Exception {
        Map<String, String> user = new HashMap<>();
        user.put("uid", "u-1");
        user.put("name", "Wei");
        // The installed map is what onComplete receives, which is why uid and name show up in the
        // event text.
        PlatformAppHandler.install(SharePlatform.WEIXIN, user);
        final List<String> events = new ArrayList<>();
        ShareListener listener = new ShareListener() {
            public void onStart(SharePlatform p) { events.add("start " + p); }
            public void onCancel(SharePlatform p, int action) { events.add("cancel"); }
            public void onError(SharePlatform p, int action, Throwable t) { events.add("error " + t.getMessage()); }
            public void onComplete(SharePlatform p, int action, Map<String, String> data) {
                events.add("complete " + data.get("uid") + " " + data.get("name"));
            }
        };
        ShareDispatcher.getInstance(activity).authorize(activity, SharePlatform.WEIXIN, listener);
        // Waits for two events: onStart first, then the completion or the error.
        waitFor(() -> events.size() >= 2);
        assertEquals("[start WEIXIN, complete u-1 Wei]", events.toString());

        // With the platform uninstalled, the same dispatcher and listener now get an error as
        // their second event.
        PlatformAppHandler.uninstallAll();
        events.clear();
        ShareDispatcher.getInstance(activity).authorize(activity, SharePlatform.WEIXIN, listener);
        waitFor(() -> events.size() >= 2);
        assertTrue(events.toString(), events.get(1).startsWith("error "));
    }
}
