/*
 * Each callback looks up the listener in CallbackRegistry by owner and key, and forwards the call
 * to it when one is found. Cancel, complete and error are also reported through EventReporter,
 * tagged with this instance's tag, when AnalyticsHolder has a context. The listener is fetched at
 * every callback rather than held by this object. Errors are also written to ErrorLogger.
 */
package tracking.callback;

import app.share.ShareListener;
import app.share.platform.SharePlatform;
import app.share.util.AppInfo;
import app.share.util.ErrorLogger;
import app.share.net.stats.EventReporter;
import app.common.env.AnalyticsHolder;
import util.log.LogUtils;

import java.util.Map;

/**
 * Forwards share callbacks to the registered listener and reports each result.
 */
public class TrackingCallback implements ShareListener {
  public final CallbackRegistry owner;
  /**
   * Together with owner, selects the listener in CallbackRegistry at each callback.
   */
  public final int key;
  public final String tag;

  public TrackingCallback(final CallbackRegistry owner, final int key, String tag) {
    this.owner = owner;
    this.key = key;
    this.tag = tag;
  }


  @Override public void onStart(SharePlatform platform) {
    // A null listener only skips forwarding; unlike the other callbacks, onStart sends no
    // analytics event.
    ShareListener callback = CallbackRegistry.getListener(owner, key);
    if (callback != null) {
      callback.onStart(platform);
    }
  }

  @Override public void onCancel(SharePlatform platform, int eCode) {
    ShareListener callback = CallbackRegistry.getListener(owner, key);
    if (callback != null) {
      callback.onCancel(platform, eCode);
    }
    // Without an analytics context nothing is reported; a cancel carries an empty message and no
    // result map.
    if (AnalyticsHolder.getContext() != null) {
      EventReporter.report(AnalyticsHolder.getContext(), platform, "cancel", "", tag, null);
    }
  }

  @Override public void onComplete(SharePlatform platform, int eCode, final Map<String, String> map) {
    ShareListener callback = CallbackRegistry.getListener(owner, key);
    if (callback != null) {
      callback.onComplete(platform, eCode, map);
    }
    // The platform's result map goes to the report as well as to the listener.
    if (AnalyticsHolder.getContext() != null) {
      EventReporter.report(AnalyticsHolder.getContext(), platform, "success", "", tag, map);
    }
  }

  @Override public void onError(SharePlatform platform, int eCode, Throwable e) {
    ShareListener callback = CallbackRegistry.getListener(owner, key);
    if (callback != null) {
      callback.onError(platform, eCode, e);
    }
    // The help text is logged either way; only a non-null throwable is also logged and printed to the
    // runtime log.
    if (e != null) {

      ErrorLogger.log(e.getMessage());
      ErrorLogger.log("解决方案--" + AppInfo.helpText);
      ErrorLogger.report("priviteSocial", e.getMessage());
    } else {

      ErrorLogger.log(LogUtils.builder("解决方案--").append(AppInfo.helpText).toString());

    }

    // A failure with a null throwable is not reported, since the report carries the throwable's
    // message.
    if (AnalyticsHolder.getContext() != null && e != null) {
      EventReporter.report(AnalyticsHolder.getContext(), platform, "fail", e.getMessage(), tag, null);
    }
  }

}
