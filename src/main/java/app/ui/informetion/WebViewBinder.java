/*
 * Binds the activity's WebView from R.id.html_webview into htmlWebview after the shared header
 * binding runs; a missing or non-WebView id throws.
 */
package app.ui.informetion;

import android.webkit.WebView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.WebVievHtmlActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.Finder;

public class WebViewBinder<T extends WebVievHtmlActivity> extends HeaderBinding<T> {
  public WebViewBinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.htmlWebview = finder.castView(
        finder.findRequiredView(source, R.id.html_webview, "field 'htmlWebview'"), R.id.html_webview, "field 'htmlWebview'", WebView.class);
  }
}
