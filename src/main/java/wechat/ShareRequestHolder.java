/*
 * Concrete ShareRequest that only forwards share data to the superclass constructor.
 */
package wechat;

import app.share.ShareData;
import app.share.core.request.ShareRequest;

public class ShareRequestHolder extends ShareRequest {

    public ShareRequestHolder(ShareData data){
        super(data);
    }
}
