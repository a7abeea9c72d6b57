// Stand-in for UMeng share's board entry (SnsPlatform): one platform as shown on the share board.
package app.share.action;

import app.share.platform.SharePlatform;

public class ShareItem {
    public final SharePlatform platform;

    public ShareItem(SharePlatform platform) {
        this.platform = platform;
    }
}
