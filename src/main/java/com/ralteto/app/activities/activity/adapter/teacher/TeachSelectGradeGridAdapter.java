/*
 * Fills grid cells for one stage's grades from a JSONArray. Each cell shows the grade's "text".
 * The cell gets the highlight colour and background when its "id" equals selectedId, and the
 * normal style otherwise. The cells recycle through a ViewHolder stored in the view tag.
 */
package com.ralteto.app.activities.activity.adapter.teacher;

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

public class TeachSelectGradeGridAdapter extends BaseAdapter {
    public Context context;
    public JSONArray grades;
    public ArrayList<SessionInfo> sessionList;
    /**
     * Compared with each grade's id on every getView. If it is null, no cell matches, because
     * id.equals(null) is false.
     */
    public String selectedId;

    public TeachSelectGradeGridAdapter(Context context, JSONArray grades, ArrayList<SessionInfo> sessionList,String selectedId) {
        this.context = context;
        this.grades = grades;
        this.sessionList = sessionList;
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return grades.length();
    }

    @Override
    public Object getItem(int i) {
        // Returns null rather than throwing when the index is out of range.
        return grades.opt(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null){
            view = View.inflate(context,R.layout.item_select_grade_list_grid,null);
            vh= new ViewHolder(view);
            view.setTag(vh);
        }else {
            vh= (ViewHolder) view.getTag();
        }
        // A non-JSONObject entry throws ClassCastException here. A missing entry gives null and
        // skips all styling.
        JSONObject jsonObject = (JSONObject) grades.opt(i);
        if (jsonObject != null){
            String text = jsonObject.optString("text");
            if (!CommonUtils.isEmpty(text)){
                vh.itemSelectGradeMygridText.setText(text);
            }
            String id = jsonObject.optString("id");
            // A cell with an empty id gets neither style, so a recycled cell keeps the colours it
            // had before.
            if (!CommonUtils.isEmpty(id)){
                // Example: with selectedId "5", only the cell whose id is "5" gets
                // select_city_right text on xkfd_glass_select. Every other cell gets kc_time text
                // on xkfd_glass_normal.
                if (id.equals(selectedId)){
                    vh.itemSelectGradeMygridText.setTextColor(ContextCompat.getColor(context,R.color.select_city_right));
                    vh.itemSelectGradeMygridText.setBackground(context.getDrawable(R.drawable.xkfd_glass_select));
                }else {
                    vh.itemSelectGradeMygridText.setTextColor(ContextCompat.getColor(context,R.color.kc_time));
                    vh.itemSelectGradeMygridText.setBackground(context.getDrawable(R.drawable.xkfd_glass_normal));
                }
            }
        }
        return view;
    }

    public class ViewHolder{
        @BindView(R.id.item_select_grade_mygrid_text)
        public TextView itemSelectGradeMygridText;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
