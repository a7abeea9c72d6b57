/*
 * Stores the MyGridView with id frament_ruzhu_range_mygrid from source in the
 * framentRuzhuRangeMygrid field of a Fragment_JiGou_RuZhu_FanWei.
 */
package app.ui.ruzhu;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.ruzhu.Fragment_JiGou_RuZhu_FanWei;
import com.ralteto.app.activities.tools.MyGridView;

public class RuZhuRangeBinding<T extends Fragment_JiGou_RuZhu_FanWei> implements Unbinder {

  public RuZhuRangeBinding(T target, Finder finder, Object source) {
    // The lookup throws if the id is absent or the view is not a MyGridView, naming the field in
    // the error.
    target.framentRuzhuRangeMygrid = finder.castView(finder.findRequiredView(source, R.id.frament_ruzhu_range_mygrid, "field 'framentRuzhuRangeMygrid'"), R.id.frament_ruzhu_range_mygrid, "field 'framentRuzhuRangeMygrid'", MyGridView.class);
  }

  @Override
  public void unbind() {
  }
}
