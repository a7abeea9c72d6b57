/*
 * Marks only the clicked bank card as selected. A row tap sets flag on the record at that
 * position, clears it on every other record in the activity's bankCards list, then refreshes the
 * adapter so the rows redraw.
 */
package app.ui.account;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.adapter.my.ZhangDanTIXianCadeAdapter;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangDanTiXianCodeActivity;

import app.data.model.CourseRecord;

public class CadeItemClickListener implements AdapterView.OnItemClickListener {
    public final MyZhangDanTiXianCodeActivity activity;
    public final ZhangDanTIXianCadeAdapter adapter;

    public CadeItemClickListener(MyZhangDanTiXianCodeActivity activity, ZhangDanTIXianCadeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        CourseRecord courseRecord;
        // Rows map to bankCards by index, so the adapter must list them in the same order; a
        // position past the list's end leaves every flag false.
        for (int j = 0; j < activity.bankCards.size(); j++) {
            courseRecord = activity.bankCards.get(j);
            if (j == position) {
                courseRecord.flag = true;
            } else {
                courseRecord.flag = false;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
