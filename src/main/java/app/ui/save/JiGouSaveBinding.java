/*
 * Wires a Fragment_Save_JiGou to its layout: it fills the pull-to-refresh list, the kongDingdan
 * image and two text views, and the saveJigouKong container, and makes a tap on
 * kong_dingdan_gotohome open MainActivity. Each lookup goes through findRequiredView, so source
 * must hold every id or the constructor throws.
 */
package app.ui.save;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.my_save.Fragment_Save_JiGou;

public class JiGouSaveBinding<T extends Fragment_Save_JiGou> implements Unbinder {

  public JiGouSaveBinding(final T target, Finder finder, Object source) {
    View view;
    target.saveJigouList = finder.castView(finder.findRequiredView(source, R.id.save_jigou_list, "field 'saveJigouList'"), R.id.save_jigou_list, "field 'saveJigouList'", PullToRefreshListView.class);
    target.kongDingdanImage = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_image, "field 'kongDingdanImage'"), R.id.kong_dingdan_image, "field 'kongDingdanImage'", ImageView.class);
    target.kongDingdanTitle = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_title, "field 'kongDingdanTitle'"), R.id.kong_dingdan_title, "field 'kongDingdanTitle'", TextView.class);
    target.kongDingdanTishi = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_tishi, "field 'kongDingdanTishi'"), R.id.kong_dingdan_tishi, "field 'kongDingdanTishi'", TextView.class);
    // The raw view is kept so a click listener can be set on it; the description names both the
    // field and onViewClicked for the error message.
    view = finder.findRequiredView(source, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome' and method 'onViewClicked'");
    TextView gotohome = finder.castView(view, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome'", TextView.class);
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, so a quick double tap starts MainActivity once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The fragment starts the activity, with its activity field as the Intent's context.
        target.startActivity(new Intent(target.activity, MainActivity.class));
      }
    });
    target.saveJigouKong = finder.castView(finder.findRequiredView(source, R.id.save_jigou_kong, "field 'saveJigouKong'"), R.id.save_jigou_kong, "field 'saveJigouKong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
