/*
 * Binds the required R.id.webview view from source into the target activity's webview field at
 * construction; unbind does nothing, so the field stays set.
 */
package app.activity.helper;

import android.webkit.WebView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.WebViewActivity;

public class WebViewBinder<T extends WebViewActivity> implements Unbinder {
  @Override
  public void unbind() {
  }

  public WebViewBinder(final T target, butterknife.internal.Finder finder, Object source) {
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
  }
}
