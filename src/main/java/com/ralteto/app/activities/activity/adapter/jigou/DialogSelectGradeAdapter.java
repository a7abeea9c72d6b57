/*
 * Turns a JSON array of stages into list rows, each with a stage title and a nested grid of that
 * stage's grades. getView builds a fresh SelectGradeListAdapter for every row from the row's
 * gradeList, passing along the shared selectedItems list and the current selectedId. A tap in any
 * grid finds the grade id in the activity's gradeItems and marks only the matching entry as
 * enabled. It then refreshes the activity's grade adapter, stores the id in selectedId and redraws
 * that row's grid.
 */
package com.ralteto.app.activities.activity.adapter.jigou;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.XueKeFuDaoActivity;
import com.ralteto.app.activities.tools.MyGridView;

import app.data.model.SessionInfo;
import app.listeners.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogSelectGradeAdapter extends BaseAdapter {

    public Context context;
    /**
     * Each element should be an object with a stage string and a gradeList array. getCount and
     * getItem read this array directly, so it must not be null.
     */
    public JSONArray stages;
    public ArrayList<SessionInfo> selectedItems;
    /**
     * Each grid adapter gets a copy of this value when getView creates it, so a later change here
     * reaches a row's grid only when that row is bound again.
     */
    public String selectedId;
    /**
     * The grid click handler updates this activity's gradeItems list and gradeAdapter.
     */
    public XueKeFuDaoActivity activity;

    public DialogSelectGradeAdapter(Context context, JSONArray stages, ArrayList<SessionInfo> selectedItems, XueKeFuDaoActivity activity, String selectedId){
        this.context = context;
        this.stages = stages;
        this.selectedItems = selectedItems;
        this.activity = activity;
        this.selectedId = selectedId;
    }


    @Override
    public int getCount() {
        return stages.length();
    }

    @Override
    public Object getItem(int position) {
        return stages.opt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null){
            // Rows are inflated once and then reused. The holder stored as the view tag lets a
            // recycled view skip the ButterKnife lookup.
            convertView = View.inflate(context, R.layout.item_dialog_select_grade_list,null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        JSONObject jb = (JSONObject) stages.opt(position);
        if (jb != null){
            String stage = jb.optString("stage");
            // An empty stage leaves the title as it was, so a recycled view keeps its earlier
            // text.
            if (!CommonUtils.isEmpty(stage)){
                vh.itemDialogSelectGradeTitle.setText(stage);
            }
            final JSONArray gradeList = jb.optJSONArray("gradeList");
            // A row with a missing or empty gradeList gets no new adapter or click listener, so it
            // keeps whatever a recycled view already had.
            if (gradeList != null && gradeList.length() > 0){
                // Because a new grid adapter is made on each bind, each grid starts from the
                // selectedId held at that moment.
                SelectGradeListAdapter gradeListAdapter = new SelectGradeListAdapter(context,gradeList,selectedItems,this,selectedId);
                vh.itemDialogSelectGradeMygrid.setAdapter(gradeListAdapter);

                vh.itemDialogSelectGradeMygrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Here position indexes this row's gradeList, not the stage list.
                        JSONObject item = (JSONObject) gradeList.opt(position);
                        if (item != null){
                            String gradeId = item.optString("id");
                            // A tap on a grade with a missing or empty id changes nothing.
                            if (!CommonUtils.isEmpty(gradeId)){
                                // Mark only the grade with the clicked id as selected in the activity's list
                                for (int i = 0; i < activity.gradeItems.size(); i++) {
                                    SessionInfo gradeItem = activity.gradeItems.get(i);
                                    if (gradeItem != null){
                                        if (gradeItem.code.equals(gradeId)){
                                            gradeItem.enabled = true;
                                        }else {
                                            gradeItem.enabled = false;
                                        }
                                    }
                                }
                                // Example: tapping a grade whose id is "5" leaves only the
                                // gradeItems entry with code "5" enabled before the activity's
                                // list is redrawn.
                                activity.gradeAdapter.notifyDataSetChanged();
                                // This sets the outer adapter's field. The grid adapter keeps the
                                // selectedId copy it was given at construction.
                                selectedId = gradeId;
                                gradeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Holds the row's title and its grade grid. ButterKnife fills the annotated fields from the
     * row view in the constructor.
     */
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
