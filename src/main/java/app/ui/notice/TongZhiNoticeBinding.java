/*
 * Looks up the ListView with id my_notice_tongzhi_list in source and stores it in the
 * myNoticeTongzhiList field of a Fragment_TongZhi.
 */
package app.ui.notice;

import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.notice.Fragment_TongZhi;

public class TongZhiNoticeBinding<T extends Fragment_TongZhi> implements Unbinder {

  public TongZhiNoticeBinding(T target, Finder finder, Object source) {
    // The fragment can read the field only after this runs; a missing id or a view of another type
    // makes the lookup throw.
    target.myNoticeTongzhiList = finder.castView(finder.findRequiredView(source, R.id.my_notice_tongzhi_list, "field 'myNoticeTongzhiList'"), R.id.my_notice_tongzhi_list, "field 'myNoticeTongzhiList'", ListView.class);
  }

  @Override
  public void unbind() {
  }
}
