/*
 * Toggles the state flag of the tapped order, then counts the selected orders. That count decides
 * allSelected and whether the select-all image shows as checked. Finally it redraws the list and
 * writes the activity's calculated total, prefixed with the yuan sign, into the total text view.
 */
package app.ui.account;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.R;

import org.json.JSONException;
import org.json.JSONObject;

public class DingDanItemClickListener implements AdapterView.OnItemClickListener {
    public final DingDanCallback holder;

    public DingDanItemClickListener(DingDanCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        final JSONObject object = holder.activity.orders.get(position);
        if (object != null) {
            // optBoolean yields false when the key is missing, so an order without state becomes
            // selected on its first tap.
            boolean state = object.optBoolean("state");
            try {
                if (state) {
                    object.put("state", false);
                } else {
                    object.put("state", true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // index counts selected orders; when it equals the list size every order is chosen, so 3
        // of 3 gives allSelected true and 2 of 3 gives false. An empty list also counts as all
        // selected, since 0 equals 0.
        int index = 0;
        for (int i = 0; i < holder.activity.orders.size(); i++) {
            JSONObject item = holder.activity.orders.get(i);
            if (item != null && item.optBoolean("state")) {
                index++;
            }
        }

        if (index == holder.activity.orders.size()) {
            holder.activity.allSelected = true;
            holder.activity.zhangdanTixianDingdanSelectImage.setImageResource(R.mipmap.youhui_select);
        } else {
            holder.activity.allSelected = false;
            holder.activity.zhangdanTixianDingdanSelectImage.setImageResource(R.mipmap.youhui_normal);
        }
        holder.activity.adapter.notifyDataSetChanged();
        double allmoney = holder.activity.calculateTotal();
        holder.activity.zhangdanTixianDingdanAllmoney.setText("￥" + allmoney);
    }
}
