/*
 * A mutable pair of share settings: enabled and mode are public fields that the constructor sets
 * and that callers can read or overwrite afterwards.
 */
package app.share;

import android.text.TextUtils;

/**
 * Defaults are mode 1 and enabled false.
 */
public final class ShareHandlerConfig {
    public boolean enabled;
    public int mode;

    public ShareHandlerConfig() {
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
