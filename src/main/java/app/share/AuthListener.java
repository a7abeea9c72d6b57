/*
 * Callbacks for one SharePlatform operation: start, completion, cancellation, or an error carrying
 * its Throwable.
 */
package app.share;

public interface AuthListener {
    void onStart(app.share.platform.SharePlatform platform);

    void onComplete(app.share.platform.SharePlatform platform);

    void onCancel(app.share.platform.SharePlatform platform);

    void onError(app.share.platform.SharePlatform platform, Throwable throwable);
}
