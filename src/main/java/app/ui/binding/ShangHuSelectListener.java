/*
 * Handles taps on the institution range list by recording the tapped position in the range adapter
 * and showing the matching range fragment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.my.MyShangHuRuZhuActivity;

/**
 * @描述:    机构范围列表的item点击监听
 **/

public class ShangHuSelectListener implements AdapterView.OnItemClickListener {
    public final MyShangHuRuZhuActivity activity;

    public ShangHuSelectListener(MyShangHuRuZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.rangeAdapter.selectedPosition = position;
        // selectedPosition is set before notifyDataSetChanged so that the redrawn rows see the new
        // selection.
        activity.rangeAdapter.notifyDataSetChanged();
        activity.showRangeFragment(position);
    }
}
