// Stand-in for ShareSDK's entry point: one Platform object per name.
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();
    private static Activity activity;

    /**
     * Names other than Wechat give null, unlike configured ShareSDK platforms.
     */
    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null && Wechat.NAME.equals(name)) platforms.put(name, p = new Wechat());
        return p;
    }

    public static void setActivity(Activity a) { activity = a; }
}
