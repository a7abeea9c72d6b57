package app.ui.notice;

import android.widget.ListView;

import butterknife.Unbinder;

import c.a.b_2;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.notice.Fragment_TongZhi;

/**
 * Fills the fragment's only bound view, myNoticeTongzhiList, a plain ListView. No click handlers
 * are attached here.
 */
public class TongZhiNoticeBinding<T extends Fragment_TongZhi> implements Unbinder {

  public TongZhiNoticeBinding(T target, b_2 finder, Object source) {
    target.myNoticeTongzhiList = finder.a(finder.d(source, R.id.my_notice_tongzhi_list, "field 'myNoticeTongzhiList'"), R.id.my_notice_tongzhi_list, "field 'myNoticeTongzhiList'", ListView.class);
  }

  @Override
  public void unbind() {
  }
}
