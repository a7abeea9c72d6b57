/*
 * Holds the content of one share and classifies it with a numeric type code from getShareType.
 */
package app.share;

import android.text.TextUtils;

import app.share.media.MediaObjectImpl;
import app.share.media.ImageData;
import app.share.media.ShareFileTarget;
import app.share.media.ShareImageTarget;
import app.share.media.ShareLinkTarget;
import app.share.media.ShareTarget;
import app.share.media.ShareVideoTarget;

import java.io.File;

// 数据格式
@SuppressWarnings("ALL")
public class ShareData {
    public File imageFile;
    public String content;
    public String title;
    public ShareTarget target;
    public ImageData[] images;
    //----------------------------

    public ShareData() {
        // Title and content start empty rather than null.
        title = "";
        content = "";
    }

    /**
     * The target is checked in order, and the first matching class wins. No target gives 0 for
     * empty content and 1 for text. ImageData gives 2, or 3 (1 + 2) when content is also set. The
     * other targets give 64, 4, 8, 16 or 128, and an unmatched class gives 0.
     */
    public int getShareType() {
        if (target == null) {
            if (TextUtils.isEmpty(content)) {
                return 0;
            } else {
                return 1;
            }
        }

        if (target != null) {
            if (target instanceof ShareImageTarget) {
                return 64;

            } else if (target instanceof ImageData) {
                if (TextUtils.isEmpty(content)) {
                    return 2;
                } else {
                    return 3;
                }
            } else if (target instanceof ShareLinkTarget) {
                return 4;
            } else if (target instanceof ShareVideoTarget) {
                return 8;
            } else if (target instanceof MediaObjectImpl) {
                return 16;
            } else if (target instanceof ShareFileTarget) {
                return 128;
            }
        }
        return 0;
    }
}
