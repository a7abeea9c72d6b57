/*
 * Applies a tap on the type grid. It records the tapped position through
 * HomeTeacherActivity.selectTypeAt and redraws the grid. It then copies the entry's name into
 * homeTeacherTypeName and hides the selection panel.
 */
package app.ui.home.teacher;

import android.view.View;
import android.widget.AdapterView;

import app.listeners.CommonUtils;

import com.ralteto.app.activities.activity.adapter.teacher.HomeTeachSelectTypeAdapter;
import com.ralteto.app.activities.activity.home.teacher.HomeTeacherActivity;

import org.json.JSONObject;

public class TeacherTypeItemClickListener implements AdapterView.OnItemClickListener {
    public final TeacherTypeCallback typeCallback;
    public final HomeTeachSelectTypeAdapter adapter;

    public TeacherTypeItemClickListener(TeacherTypeCallback teacherTypeCallback, HomeTeachSelectTypeAdapter homeTeachSelectTypeAdapter) {
        this.typeCallback = teacherTypeCallback;
        this.adapter = homeTeachSelectTypeAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        HomeTeacherActivity.selectTypeAt(this.typeCallback.activity, i);
        this.adapter.notifyDataSetChanged();
        // Position i indexes typeJsonList directly; this lines up with the grid because the
        // adapter was built on that same list.
        JSONObject optJSONObject = this.typeCallback.activity.typeJsonList.get(i);
        if (optJSONObject != null) {
            String optString = optJSONObject.optString("name");
            optJSONObject.optString("id");
            if (!CommonUtils.isEmpty(optString)) {
                this.typeCallback.activity.homeTeacherTypeName.setText(optString);
            }
        }
        // The panel is hidden even when the entry's name is empty and the label keeps its old
        // text.
        this.typeCallback.activity.homeTeacherSelectSelectType.setVisibility(View.GONE);
    }
}
