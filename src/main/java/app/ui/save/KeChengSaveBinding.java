/*
 * Wires a Fragment_Save_KeCheng to its layout: it fills the pull-to-refresh list, the kongDingdan
 * image and two text views, and the saveKechengKong container, and makes a tap on
 * kong_dingdan_gotohome open MainActivity. Every lookup uses findRequiredView, so a missing id or
 * a view of the wrong type throws during construction.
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
import com.ralteto.app.activities.activity.fragment.my_save.Fragment_Save_KeCheng;

public class KeChengSaveBinding<T extends Fragment_Save_KeCheng> implements Unbinder {

  public KeChengSaveBinding(final T target, Finder finder, Object source) {
    View view;
    target.saveKechengList = finder.castView(finder.findRequiredView(source, R.id.save_kecheng_list, "field 'saveKechengList'"), R.id.save_kecheng_list, "field 'saveKechengList'", PullToRefreshListView.class);
    target.kongDingdanImage = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_image, "field 'kongDingdanImage'"), R.id.kong_dingdan_image, "field 'kongDingdanImage'", ImageView.class);
    target.kongDingdanTitle = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_title, "field 'kongDingdanTitle'"), R.id.kong_dingdan_title, "field 'kongDingdanTitle'", TextView.class);
    target.kongDingdanTishi = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_tishi, "field 'kongDingdanTishi'"), R.id.kong_dingdan_tishi, "field 'kongDingdanTishi'", TextView.class);
    // The raw view is kept so a click listener can be set on it; the description names the field
    // and onViewClicked for the error text.
    view = finder.findRequiredView(source, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome' and method 'onViewClicked'");
    TextView gotohome = finder.castView(view, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome'", TextView.class);
    // The debouncing listener drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        Intent intent = new Intent(target.activity, MainActivity.class);
        // Unlike the JiGou binding, the launch goes through the activity field's own startActivity
        // rather than through the fragment.
        target.activity.startActivity(intent);
      }
    });
    target.saveKechengKong = finder.castView(finder.findRequiredView(source, R.id.save_kecheng_kong, "field 'saveKechengKong'"), R.id.save_kecheng_kong, "field 'saveKechengKong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
