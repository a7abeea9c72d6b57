// Stand-in for UMeng share's SHARE_MEDIA: the platforms the share SDK knows, with their display names.
package app.share.platform;

import app.share.action.ShareItem;

public enum SharePlatform {
    QQ("qq"), QZONE("qzone"), SINA("sina"), WEIXIN("wxsession"), WEIXIN_CIRCLE("wxtimeline"),
    WEIXIN_FAVORITE("wxfavorite"), VKONTAKTE("vk"), FACEBOOK_MESSAGER("facebook_messager"), DOUBAN("douban"),
    LAIWANG("laiwang"), LAIWANG_DYNAMIC("laiwang_dynamic"), YIXIN("yixin"), YIXIN_CIRCLE("yixin_circle"),
    TENCENT("tencent"), ALIPAY("alipay"), RENREN("renren"), DROPBOX("dropbox"), GOOGLEPLUS("gooleplus"),
    FACEBOOK("facebook"), TWITTER("twitter"), TUMBLR("tumblr"), PINTEREST("pinterest"), POCKET("pocket"),
    WHATSAPP("whatsapp"), EMAIL("email"), SMS("sms"), LINKEDIN("linkedin"), LINE("line"), FLICKR("flickr"),
    EVERNOTE("evernote"), FOURSQUARE("foursquare"), YNOTE("ynote"), KAKAO("kakao"), INSTAGRAM("instagram"),
    MORE("more"), DINGTALK("dingtalk");

    private final String name;

    SharePlatform(String name) {
        this.name = name;
    }

    public String displayName() {
        return name;
    }

    /** The platform's entry on the share board. */
    public ShareItem toShareItem() {
        // The item carries only the platform, whereas UMeng's toSnsPlatform also fills in the
        // label and icon resources.
        return new ShareItem(this);
    }
}
