/*
 * Runnable that, when run, calls onStart on the stored listener with the stored platform, so the
 * start callback can be handed off for later execution.
 */
package tracking.callback;

import app.share.ShareListener;
import app.share.platform.SharePlatform;

public class StartNotifier implements Runnable {
  public final ShareListener callback;
  public final SharePlatform request;

  public StartNotifier(CallbackRegistry owner, ShareListener callback, SharePlatform request) {
    this.callback = callback;
    this.request = request;
  }

  @Override public void run() {
    callback.onStart(request);
  }
}
