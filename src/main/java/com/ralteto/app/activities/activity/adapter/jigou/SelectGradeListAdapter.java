/*
 * Turns one stage's JSON array of grades into grid cells, each showing the grade text. A cell gets
 * the selected style when its id equals selectedId. DialogSelectGradeAdapter builds one of these
 * for each row and supplies selectedId once at construction. getView compares each cell's id
 * against that field on every bind.
 */
package com.ralteto.app.activities.activity.adapter.jigou;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

import app.data.model.SessionInfo;
import app.listeners.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectGradeListAdapter extends BaseAdapter{

    public Context context;
    public JSONArray grades;
    public ArrayList<SessionInfo> selectedItems;
    /**
     * Compared with each grade's id string in getView. A null value matches no cell, because
     * equals(null) is false.
     */
    public String selectedId;

    public SelectGradeListAdapter(Context context, JSONArray grades, ArrayList<SessionInfo> selectedItems, DialogSelectGradeAdapter dialogSelectGradeAdapter, String selectedId){
        this.context = context;
        this.grades = grades;
        this.selectedItems = selectedItems;
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return grades.length();
    }

    @Override
    public Object getItem(int position) {
        return grades.opt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null){
            // Cells are inflated once and reused through the holder stored in the view tag.
            convertView = View.inflate(context, R.layout.item_select_grade_list_grid,null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }

        JSONObject item = (JSONObject) grades.opt(position);
        if (item != null){
            String text = item.optString("text");
            // Empty text leaves the label a recycled cell already showed.
            if (!CommonUtils.isEmpty(text)){
                vh.itemSelectGradeMygridText.setText(text);
            }
            String id = item.optString("id");
            if (!CommonUtils.isEmpty(id)){
                // Example: with selectedId "3", the cell whose id is "3" gets the
                // select_city_right colour and the xkfd_glass_select background, and every other
                // cell gets kc_time and xkfd_glass_normal. A cell with an empty id keeps its
                // previous styling.
                if (id.equals(selectedId)){
                    vh.itemSelectGradeMygridText.setTextColor(ContextCompat.getColor(context, R.color.select_city_right));
                    vh.itemSelectGradeMygridText.setBackground(context.getDrawable(R.drawable.xkfd_glass_select));
                }else {
                    vh.itemSelectGradeMygridText.setTextColor(ContextCompat.getColor(context, R.color.kc_time));
                    vh.itemSelectGradeMygridText.setBackground(context.getDrawable(R.drawable.xkfd_glass_normal));
                }
            }
        }

        return convertView;
    }

    public class ViewHolder{
        @BindView(R.id.item_select_grade_mygrid_text)
        public TextView itemSelectGradeMygridText;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
