// Stand-in for UMeng share's board click listener (ShareBoardlistener): a platform was picked on the board.
package app.share.util;

import app.share.action.ShareItem;
import app.share.platform.SharePlatform;

public interface ShareCallback {
    void onClick(ShareItem item, SharePlatform platform);
}
