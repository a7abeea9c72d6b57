/*
 * Lists school stages from a JSONArray. Each row shows the "stage" title and a nested MyGridView
 * of that stage's "gradeList", filled by a new TeachSelectGradeGridAdapter. Clicking a grade looks
 * up its "id" in the activity's gradeItems, enables only the SessionInfo whose code matches and
 * disables the rest. It then refreshes the activity's gradeAdapter, stores the id in this
 * adapter's selectedId and asks the grid to redraw. The activity is both the Context for inflating
 * and the owner of the shared grade state.
 */
package com.ralteto.app.activities.activity.adapter.teacher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.teacher.HomeTeacherActivity;
import com.ralteto.app.activities.tools.MyGridView;

import app.data.model.SessionInfo;
import app.listeners.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeTeacherSelectGradeAdapter extends BaseAdapter {

    public JSONArray stageList;
    public ArrayList<SessionInfo> sessionList;
    public HomeTeacherActivity activity;
    /**
     * Passed to each grid adapter when getView builds it. A click overwrites it, so grids built
     * after that receive the new id.
     */
    public String selectedId;

    public HomeTeacherSelectGradeAdapter(HomeTeacherActivity activity, JSONArray stageList, ArrayList<SessionInfo> sessionList, String selectedId) {
        this.stageList = stageList;
        this.sessionList= sessionList;
        this.activity= activity;
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return stageList.length();
    }

    @Override
    public Object getItem(int i) {
        // opt returns null for an index out of range instead of throwing.
        return stageList.opt(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view ==null){
            view = View.inflate(activity,R.layout.item_dialog_select_grade_list,null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        }else {
            vh= (ViewHolder) view.getTag();
        }
        // opt gives null for a missing index, and the cast passes null through. An entry that is
        // not a JSONObject throws ClassCastException.
        JSONObject jsonObject = (JSONObject) stageList.opt(i);
        if (jsonObject != null){
            String stage = jsonObject.optString("stage");
            if (!CommonUtils.isEmpty(stage)){
                vh.itemDialogSelectGradeTitle.setText(stage);
            }
            final JSONArray gradeList = jsonObject.optJSONArray("gradeList");
            // Without a non-empty gradeList, the grid keeps whatever adapter and listener a
            // recycled row gave it.
            if (gradeList !=null && gradeList.length() >0){
                // A new grid adapter and a new click listener are created on every getView call.
                // Each one captures this row's gradeList.
                final TeachSelectGradeGridAdapter teachSelectGradeGridAdapter = new TeachSelectGradeGridAdapter(activity,gradeList,sessionList,selectedId);
                vh.itemDialogSelectGradeMygrid.setAdapter(teachSelectGradeGridAdapter);
                vh.itemDialogSelectGradeMygrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        //选中
                        JSONObject o = (JSONObject) gradeList.opt(i);
                        if (o != null){
                            String id= o.optString("id");
                            if (!CommonUtils.isEmpty(id)){
                                // mark only the clicked grade as selected in the activity's list
                                for (int j = 0; j < activity.gradeItems.size(); j++) {
                                    SessionInfo info = activity.gradeItems.get(j);
                                    if (info != null) {
                                        if (info.code.equals(id)) {
                                            info.enabled = true;
                                        } else {
                                            info.enabled = false;
                                        }
                                    }
                                }
                                // The activity's own grade adapter is refreshed first, so its list
                                // shows the new enabled flags.
                                activity.gradeAdapter.notifyDataSetChanged();
                                selectedId= id;
                                teachSelectGradeGridAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
            }
        }
        return view;
    }

    public class ViewHolder{
        @BindView(R.id.item_dialog_select_grade_title)
        public TextView itemDialogSelectGradeTitle;
        @BindView(R.id.item_dialog_select_grade_mygrid)
        public MyGridView itemDialogSelectGradeMygrid;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
