/*
 * Makes the recharge-type list act as a single choice: a tap sets the flag on the tapped
 * CourseRecord, clears it on all other records in the activity's options list, and then makes the
 * adapter redraw. The adapter shares that same options list, so the flags are the only selection
 * state.
 */
package app.ui.account;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.adapter.my.MyZhangHuChongZhiTypeAdapter;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuChongZhiTypeActivity;

import app.data.model.CourseRecord;

public class ChongZhiTypeItemClickListener implements AdapterView.OnItemClickListener {

    public final MyZhangHuChongZhiTypeActivity activity;
    public final MyZhangHuChongZhiTypeAdapter adapter;

    public ChongZhiTypeItemClickListener(MyZhangHuChongZhiTypeActivity activity, MyZhangHuChongZhiTypeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the clicked option stays selected
        for (int j = 0; j < activity.options.size(); j++) {
            CourseRecord mrc = activity.options.get(j);
            if (j == position) {
                mrc.flag = true;
            } else {
                mrc.flag = false;
            }
        }
        // The flags change only in the model, so without this call the rows keep their old checked
        // look.
        adapter.notifyDataSetChanged();
    }
}
