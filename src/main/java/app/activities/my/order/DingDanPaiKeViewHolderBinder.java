/*
 * Fills the three view fields of a DingDanPaiKeAdapter row holder by resource id, using
 * Butterknife's Finder. Each lookup fails with the quoted field text if the view is missing or not
 * of the stated class. DingDanPaiKeAdapter is the list adapter that ScheduleQueryCallback places
 * in the schedule dialog.
 */
package app.activities.my.order;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.DingDanPaiKeAdapter;

public class DingDanPaiKeViewHolderBinder<T extends DingDanPaiKeAdapter.ViewHolder>
        implements Unbinder {

    public DingDanPaiKeViewHolderBinder(T holder, Finder finder, Object source) {
        // Lookups run in order. If one throws, the earlier fields stay set and the later ones stay
        // unassigned, so a holder whose binder threw should not be used.
        holder.itemDingdanPaikeTimeBackJie = finder
                .castView(finder.findRequiredView(source, R.id.item_dingdan_paike_time_back_jie,
                        "field 'itemDingdanPaikeTimeBackJie'"),
                        R.id.item_dingdan_paike_time_back_jie, "field 'itemDingdanPaikeTimeBackJie'",
                        TextView.class);
        holder.itemDingdanPaikeTimeBackTime = finder
                .castView(finder.findRequiredView(source, R.id.item_dingdan_paike_time_back_time,
                        "field 'itemDingdanPaikeTimeBackTime'"),
                        R.id.item_dingdan_paike_time_back_time, "field 'itemDingdanPaikeTimeBackTime'",
                        TextView.class);
        // The container is checked as a LinearLayout, while its two text views are checked as
        // TextViews. A layout change to either class breaks binding here.
        holder.itemDingdanPaikeTimeBack = finder
                .castView(finder.findRequiredView(source, R.id.item_dingdan_paike_time_back,
                        "field 'itemDingdanPaikeTimeBack'"),
                        R.id.item_dingdan_paike_time_back, "field 'itemDingdanPaikeTimeBack'",
                        LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
