package app.share;

import android.text.TextUtils;

/**
 * Defaults are mode 1 and enabled false.
 */
public final class ShareConfig2 {
    public boolean enabled;
    public int mode;

    public ShareConfig2() {
        int timeoutSeconds = ShareConfig.timeoutSeconds;
        int sdkVersionCode = ShareConfig.sdkVersionCode;
        String legacyToken = ShareConfig.legacyToken;
        TextUtils.isEmpty(null);
        mode = 1;
        int minVersion = ShareConfig.minVersion;
        boolean legacyFlag = ShareConfig.legacyFlag;
        enabled = false;
        int maxRetry = ShareConfig.maxRetry;
    }
}
