/*
 * Looks up the ListView with id notice_gonggao_list in source and stores it in the
 * noticeGonggaoList field of a Fragment_GongGao.
 */
package app.ui.notice;

import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.notice.Fragment_GongGao;

public class GongGaoNoticeBinding<T extends Fragment_GongGao> implements Unbinder {

  public GongGaoNoticeBinding(T target, Finder finder, Object source) {
    // The lookup throws if the id is absent or the view is not a ListView, and the quoted field
    // name goes into that error.
    target.noticeGonggaoList = finder.castView(finder.findRequiredView(source, R.id.notice_gonggao_list, "field 'noticeGonggaoList'"), R.id.notice_gonggao_list, "field 'noticeGonggaoList'", ListView.class);
  }

  @Override
  public void unbind() {
  }
}
