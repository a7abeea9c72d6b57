/*
 * Fills the view fields of one MYZhangDanTiXianDingDanAdapter row holder, using Butterknife's
 * Finder. The holder keeps eight views: two ImageViews and six TextViews. Two more lookups only
 * check that the views are present. Each findRequiredView throws, with the quoted field text, when
 * the id is missing from the row layout, and castView throws when the view is not of the stated
 * class. Binding thus fails at holder creation rather than later, when a field is first used.
 */
package app.activities.my.order;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MYZhangDanTiXianDingDanAdapter;

public class ZhangDanTiXianViewHolderBinder<T extends MYZhangDanTiXianDingDanAdapter.ViewHolder>
        implements Unbinder {

    /**
     * Steps run in order, and the first failure throws out of the constructor. Earlier fields stay
     * assigned and later ones stay unassigned, so a holder whose binder threw must be discarded. T
     * allows any subclass of the adapter's ViewHolder.
     */
    public ZhangDanTiXianViewHolderBinder(T holder, Finder finder, Object source) {
        // The left icon and the select mark are both checked as ImageView; changing either tag in
        // the layout to another view class breaks the cast.
        holder.itemZhangdanTixianDingdanLeft = finder
                .castView(finder.findRequiredView(source, R.id.item_zhangdan_tixian_dingdan_left,
                        "field 'itemZhangdanTixianDingdanLeft'"),
                        R.id.item_zhangdan_tixian_dingdan_left, "field 'itemZhangdanTixianDingdanLeft'",
                        ImageView.class);
        holder.itemZhangdanTixianDingdanTitle = finder
                .castView(finder.findRequiredView(source, R.id.item_zhangdan_tixian_dingdan_title,
                        "field 'itemZhangdanTixianDingdanTitle'"),
                        R.id.item_zhangdan_tixian_dingdan_title, "field 'itemZhangdanTixianDingdanTitle'",
                        TextView.class);
        holder.itemZhangdanTixianDingdanSelete = finder
                .castView(finder.findRequiredView(source, R.id.item_zhangdan_tixian_dingdan_selete,
                        "field 'itemZhangdanTixianDingdanSelete'"),
                        R.id.item_zhangdan_tixian_dingdan_selete, "field 'itemZhangdanTixianDingdanSelete'",
                        ImageView.class);
        // Number, user, time and money are all checked as plain TextViews, so any TextView
        // subclass in the layout also passes castView.
        holder.itemZhangdanTixianDingdanNumber = finder
                .castView(finder.findRequiredView(source, R.id.item_zhangdan_tixian_dingdan_number,
                        "field 'itemZhangdanTixianDingdanNumber'"),
                        R.id.item_zhangdan_tixian_dingdan_number, "field 'itemZhangdanTixianDingdanNumber'",
                        TextView.class);
        holder.itemZhangdanTixianDingdanUser = finder
                .castView(finder.findRequiredView(source, R.id.item_zhangdan_tixian_dingdan_user,
                        "field 'itemZhangdanTixianDingdanUser'"),
                        R.id.item_zhangdan_tixian_dingdan_user, "field 'itemZhangdanTixianDingdanUser'",
                        TextView.class);
        holder.itemZhangdanTixianDingdanTime = finder
                .castView(finder.findRequiredView(source, R.id.item_zhangdan_tixian_dingdan_time,
                        "field 'itemZhangdanTixianDingdanTime'"),
                        R.id.item_zhangdan_tixian_dingdan_time, "field 'itemZhangdanTixianDingdanTime'",
                        TextView.class);
        holder.itemZhangdanTixianDingdanMoney = finder
                .castView(finder.findRequiredView(source, R.id.item_zhangdan_tixian_dingdan_money,
                        "field 'itemZhangdanTixianDingdanMoney'"),
                        R.id.item_zhangdan_tixian_dingdan_money, "field 'itemZhangdanTixianDingdanMoney'",
                        TextView.class);
        // Looked up only so that a missing view fails here; the holder does not keep it.
        TextView jieView = finder
                .castView(finder.findRequiredView(source, R.id.item_zhangdan_tixian_dingdan_jie,
                        "field 'itemZhangdanTixianDingdanJie'"),
                        R.id.item_zhangdan_tixian_dingdan_jie, "field 'itemZhangdanTixianDingdanJie'",
                        TextView.class);
        // The discount amount is kept on the holder, while its enclosing LinearLayout below is
        // only checked for presence.
        holder.itemZhangdanTixianDingdanYouhuiMoney = finder
                .castView(finder.findRequiredView(source, R.id.item_zhangdan_tixian_dingdan_youhui_money,
                        "field 'itemZhangdanTixianDingdanYouhuiMoney'"),
                        R.id.item_zhangdan_tixian_dingdan_youhui_money,
                        "field 'itemZhangdanTixianDingdanYouhuiMoney'", TextView.class);
        // Looked up only so that a missing view fails here; the holder does not keep it.
        LinearLayout youhuiLayout = finder
                .castView(finder.findRequiredView(source, R.id.item_zhangdan_tixian_dingdan_youhui,
                        "field 'itemZhangdanTixianDingdanYouhui'"),
                        R.id.item_zhangdan_tixian_dingdan_youhui, "field 'itemZhangdanTixianDingdanYouhui'",
                        LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
