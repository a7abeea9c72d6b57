/*
 * Handles a tap in the baby picker that KeChengBabyListCallback fills. It reads the tapped baby's
 * JSON from the same array the adapter shows, marks that row as selected, rebinds the fragment's
 * baby details and closes the picker. The list position is used directly as the array index, so
 * the list must show the array in its original order.
 */
package app.curriculum.binding;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.adapter.kechengbiao.KeChengBiaoSelectBabyAdapter;
import com.ralteto.app.activities.activity.fragment.KeChengFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BabySelectItemClickListener implements AdapterView.OnItemClickListener {

    public final KeChengBabyListCallback parentCallback;

    public final JSONArray babies;
    public final KeChengBiaoSelectBabyAdapter adapter;

    public BabySelectItemClickListener(KeChengBabyListCallback parentCallback, JSONArray obj, KeChengBiaoSelectBabyAdapter adapter) {
        this.parentCallback = parentCallback;
        this.babies = obj;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // JSONArray.get throws JSONException when the index has no value; the catch below only
            // prints it, so the tap then does nothing.
            JSONObject babyItem = (JSONObject) babies.get(position);
            if (babyItem!=null) {
                // 切换宝宝点亮
                adapter.selectedPosition = position;
                // Redraws every row, so the highlight moves from the previously selected position
                // to this one.
                adapter.notifyDataSetChanged();
                KeChengFragment.bindBabyInfo(parentCallback.fragment, babyItem);
                // 隐藏选择层
                parentCallback.fragment.hideBabySelect();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
