/*
 * Maps each SharePlatform constant to a Platform object that reports a platform name and whether
 * it can be used. All entries are built once in the static initializer. ConfigPlatform entries
 * count as available only after an app ID and app key are assigned to their public fields, while
 * SimplePlatform entries are always available. Callers look entries up through getPlatform and can
 * fill in credentials on the returned ConfigPlatform, because the map and its entries are public
 * and mutable.
 */
package app.share;

import android.text.TextUtils;

import app.share.platform.SharePlatform;

import java.util.HashMap;
import java.util.Map;

/**
 * 三方平台
 */
@SuppressWarnings("all")
public class PlatformRegistry {


    /**
     * 接入第三方平台接口
     */
    public interface Platform {
        /**
         * 平台名称
         *
         * @return 平台
         */
        SharePlatform getName();

        /**
         * 平台是否可用
         *
         * @return true if the platform is available
         */
        boolean isAvailable();


    }

    /**
     * Platform that needs credentials; the three fields stay null until a caller assigns them on
     * the instance held in the map.
     */
    public static class ConfigPlatform implements Platform {
        public SharePlatform platformType;
        public String appId = null;
        public String appKey = null;
        public String appSecret = null;

        public ConfigPlatform(SharePlatform name) {
            platformType = name;
        }

        @Override
        public SharePlatform getName() {
            return platformType;
        }

        @Override
        public boolean isAvailable() {
            // TextUtils.isEmpty is true for null or zero length, so appId "a" with appKey null
            // gives false; appSecret plays no part in the check.
            return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        }

    }

    /**
     * Platform that needs no configuration, so it reports itself usable without any check.
     */
    public static class SimplePlatform implements Platform {
        public SharePlatform platformType;

        public SimplePlatform(SharePlatform name) {
            platformType = name;
        }

        @Override
        public SharePlatform getName() {
            return platformType;
        }

        @Override
        public boolean isAvailable() {
            return true;
        }
    }

    /**
     * Filled once by the static block below; being a public static HashMap, callers may also add
     * or replace entries, and each key holds one Platform.
     */
    public static Map<SharePlatform, Platform> platforms = new HashMap<>();

    static {
        // A later put with the same key replaces the earlier entry, so each SharePlatform maps to
        // exactly one object.
        platforms.put(SharePlatform.QQ, new ConfigPlatform(SharePlatform.QQ));
        platforms.put(SharePlatform.QZONE, new ConfigPlatform(SharePlatform.QZONE));

        // VKONTAKTE 使用 WEIXIN 的配置
        platforms.put(SharePlatform.WEIXIN, new ConfigPlatform(SharePlatform.WEIXIN));
        // This is a separate ConfigPlatform from the WEIXIN entry, so credentials set on that
        // entry do not carry over; only its getName result is WEIXIN.
        platforms.put(SharePlatform.VKONTAKTE, new ConfigPlatform(SharePlatform.WEIXIN));
        platforms.put(SharePlatform.WEIXIN_CIRCLE, new ConfigPlatform(SharePlatform.WEIXIN_CIRCLE));
        platforms.put(SharePlatform.WEIXIN_FAVORITE, new ConfigPlatform(SharePlatform.WEIXIN_FAVORITE));

        platforms.put(SharePlatform.FACEBOOK_MESSAGER, new SimplePlatform(SharePlatform.FACEBOOK_MESSAGER));

        platforms.put(SharePlatform.DOUBAN, new SimplePlatform(SharePlatform.DOUBAN));

        platforms.put(SharePlatform.LAIWANG, new ConfigPlatform(SharePlatform.LAIWANG));
        platforms.put(SharePlatform.LAIWANG_DYNAMIC, new ConfigPlatform(SharePlatform.LAIWANG_DYNAMIC));

        platforms.put(SharePlatform.YIXIN, new ConfigPlatform(SharePlatform.YIXIN));
        platforms.put(SharePlatform.YIXIN_CIRCLE, new ConfigPlatform(SharePlatform.YIXIN_CIRCLE));

        platforms.put(SharePlatform.SINA, new ConfigPlatform(SharePlatform.SINA));
        platforms.put(SharePlatform.TENCENT, new SimplePlatform(SharePlatform.TENCENT));
        platforms.put(SharePlatform.ALIPAY, new ConfigPlatform(SharePlatform.ALIPAY));
        platforms.put(SharePlatform.RENREN, new SimplePlatform(SharePlatform.RENREN));
        platforms.put(SharePlatform.DROPBOX, new ConfigPlatform(SharePlatform.DROPBOX));
        platforms.put(SharePlatform.GOOGLEPLUS, new SimplePlatform(SharePlatform.GOOGLEPLUS));
        platforms.put(SharePlatform.FACEBOOK, new SimplePlatform(SharePlatform.FACEBOOK));

        platforms.put(SharePlatform.TWITTER, new ConfigPlatform(SharePlatform.TWITTER));
        platforms.put(SharePlatform.TUMBLR, new SimplePlatform(SharePlatform.TUMBLR));

        platforms.put(SharePlatform.PINTEREST, new ConfigPlatform(SharePlatform.PINTEREST));
        platforms.put(SharePlatform.POCKET, new SimplePlatform(SharePlatform.POCKET));
        platforms.put(SharePlatform.WHATSAPP, new SimplePlatform(SharePlatform.WHATSAPP));

        platforms.put(SharePlatform.EMAIL, new SimplePlatform(SharePlatform.EMAIL));
        platforms.put(SharePlatform.SMS, new SimplePlatform(SharePlatform.SMS));

        platforms.put(SharePlatform.LINKEDIN, new SimplePlatform(SharePlatform.LINKEDIN));
        platforms.put(SharePlatform.LINE, new SimplePlatform(SharePlatform.LINE));

        platforms.put(SharePlatform.FLICKR, new SimplePlatform(SharePlatform.FLICKR));
        platforms.put(SharePlatform.EVERNOTE, new SimplePlatform(SharePlatform.EVERNOTE));
        platforms.put(SharePlatform.FOURSQUARE, new SimplePlatform(SharePlatform.FOURSQUARE));
        platforms.put(SharePlatform.YNOTE, new SimplePlatform(SharePlatform.YNOTE));
        platforms.put(SharePlatform.KAKAO, new ConfigPlatform(SharePlatform.KAKAO));
        platforms.put(SharePlatform.INSTAGRAM, new SimplePlatform(SharePlatform.INSTAGRAM));

        platforms.put(SharePlatform.MORE, new SimplePlatform(SharePlatform.MORE));
        platforms.put(SharePlatform.DINGTALK, new ConfigPlatform(SharePlatform.MORE));
    }

    /**
     * Returns the mapped object, or null for any SharePlatform not in the map, so callers should
     * check before calling isAvailable.
     */
    public static Platform getPlatform(SharePlatform platform) {
        return platforms.get(platform);
    }

}
