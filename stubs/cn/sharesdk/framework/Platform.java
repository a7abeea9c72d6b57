// Stand-in for ShareSDK's Platform: no app to call; it answers from the account in its db and reports through the listener.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private ShareParams lastShare;

    public abstract String getName();

    public PlatformDb getDb() { return db; }

    public void setPlatformActionListener(PlatformActionListener listener) { this.listener = listener; }

    /** Reports the signed-in account (action 8), or an error when the db holds none. */
    public void showUser(String account) {
        if (listener == null) return;
        if (!db.isValid()) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(getName() + ": no account signed in"));
            return;
        }
        // Only openid and nickname are returned, while ShareSDK's WeChat user info carries the
        // full profile, such as headimgurl and unionid.
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", db.getUserId());
        res.put("nickname", db.getUserName());
        listener.onComplete(this, ACTION_USER_INFOR, res);
    }

    /** Keeps the shared content and reports it shared (action 9); a share without title or text is an error. */
    public void share(ShareParams sp) {
        // Nothing reaches any platform app or API, unlike ShareSDK, which delivers the content to
        // the platform.
        lastShare = sp;
        if (listener == null) return;
        if (sp.getTitle() == null && sp.getText() == null) listener.onError(this, ACTION_SHARE, new IllegalArgumentException("empty share"));
        else listener.onComplete(this, ACTION_SHARE, new HashMap<>());
    }

    public ShareParams getLastShare() { return lastShare; }

    public static class ShareParams {
        private String text, title, url, wxPath, imageUrl, imagePath;
        private Bitmap imageData;
        private int shareType;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getWxPath() { return wxPath; }
        public void setWxPath(String wxPath) { this.wxPath = wxPath; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}
