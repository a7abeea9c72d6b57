/*
 * Wires a Fragment_Save_ZhiShiKu to its layout: it fills the pull-to-refresh list, the kongDingdan
 * text views including kongDingdanGotohome, and the saveZhishikuKong container, and makes a tap on
 * that container open MainActivity. Each lookup throws if its id is absent from source or the view
 * has another type.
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
import com.ralteto.app.activities.activity.fragment.my_save.Fragment_Save_ZhiShiKu;

public class ZhiShiKuSaveBinding<T extends Fragment_Save_ZhiShiKu> implements Unbinder {

  public ZhiShiKuSaveBinding(final T target, Finder finder, Object source) {
    View view;
    target.saveZhishikuListview = finder.castView(finder.findRequiredView(source, R.id.save_zhishiku_listview, "field 'saveZhishikuListview'"), R.id.save_zhishiku_listview, "field 'saveZhishikuListview'", PullToRefreshListView.class);
    ImageView kongDingdanImage = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_image, "field 'kongDingdanImage'"), R.id.kong_dingdan_image, "field 'kongDingdanImage'", ImageView.class);
    target.kongDingdanTitle = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_title, "field 'kongDingdanTitle'"), R.id.kong_dingdan_title, "field 'kongDingdanTitle'", TextView.class);
    target.kongDingdanTishi = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_tishi, "field 'kongDingdanTishi'"), R.id.kong_dingdan_tishi, "field 'kongDingdanTishi'", TextView.class);
    target.kongDingdanGotohome = finder.castView(finder.findRequiredView(source, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome'"), R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome'", TextView.class);
    // Here the click target is the save_zhishiku_kong container, not kong_dingdan_gotohome as in
    // the other two save bindings.
    view = finder.findRequiredView(source, R.id.save_zhishiku_kong, "field 'saveZhishikuKong' and method 'onViewClicked'");
    target.saveZhishikuKong = finder.castView(view, R.id.save_zhishiku_kong, "field 'saveZhishikuKong'", LinearLayout.class);
    // The debouncing listener drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        Intent intent = new Intent(target.activity, MainActivity.class);
        // Adds an int extra "select" set to 2, which the other two save bindings do not send.
        intent.putExtra("select", 2);
        target.activity.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
