/*
 * Fills a list of teaching types, one row per JSONObject, showing its "name" text and its
 * "iconUrl" image, and gives each row a selected or normal look. The items and selectedStates
 * lists are parallel and indexed by position. Row views are recycled through a ViewHolder kept in
 * the view's tag.
 */
package com.ralteto.app.activities.activity.adapter.teacher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;

import app.listeners.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeTeachSelectTypeAdapter extends BaseAdapter{
    public Context context;
    public ArrayList<JSONObject> items;
    /**
     * selectedStates.get(i) is read for every row, so this list needs at least as many entries as
     * items. Both lists are held by reference, so changes the caller makes to them appear on the
     * next redraw.
     */
    public ArrayList<Boolean> selectedStates;

    public HomeTeachSelectTypeAdapter(Context context, ArrayList<JSONObject> items, ArrayList<Boolean> selectedStates) {
        this.context = context;
        this.items = items;
        this.selectedStates = selectedStates;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids are stable only while the list order stays the same.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // A new row is inflated and bound once and its holder is stored in the tag. A recycled
        // view reuses that holder and skips the findViewById work.
        if (view == null){
            view = View.inflate(context, R.layout.item_teacher_select_type,null);
            vh= new ViewHolder(view);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }
        JSONObject jsonObject = items.get(i);
        if (jsonObject != null){
            String title = jsonObject.optString("name");
            // An empty or missing name sets no text, so a recycled row keeps the title it already
            // showed.
            if (!CommonUtils.isEmpty(title)){
                vh.itemTeacherTypeTitle.setText(title);
            }
            String iconUrl = jsonObject.optString("iconUrl");
            if (!CommonUtils.isEmpty(iconUrl)){
                ImageLoader.getInstance().displayImage(iconUrl, vh.itemTeacherTypeIcon, MyApplication.getImageOptions());
            } else {
                // displayImage is still called when there is no URL, so the ImageView gets a load
                // call for this row as well.
                ImageLoader.getInstance().displayImage(null, vh.itemTeacherTypeIcon, MyApplication.getImageOptions());
            }
        }
        // The Boolean is unboxed, so a null entry throws NullPointerException. Both branches set
        // all three views, so a recycled row never keeps the other state's look.
        if (selectedStates.get(i)){
            vh.itemTeacherTypeBack.setBackground(ContextCompat.getDrawable(context,R.drawable.selct_type_select));
            vh.itemTeacherTypeTitle.setTextColor(ContextCompat.getColor(context,R.color.gril_end));
            vh.itemTeacherTypeView.setBackground(context.getDrawable(R.drawable.select_type_view_select));
        }else {
            vh.itemTeacherTypeBack.setBackground(ContextCompat.getDrawable(context,R.drawable.selct_type_normal));
            vh.itemTeacherTypeTitle.setTextColor(ContextCompat.getColor(context,R.color.home_location));
            vh.itemTeacherTypeView.setBackground(context.getDrawable(R.drawable.select_type_view_normal));
        }
        return view;
    }

    public class ViewHolder{
        @BindView(R.id.item_teacher_type_icon)
        public ImageView itemTeacherTypeIcon;
        @BindView(R.id.item_teacher_type_title)
        public TextView itemTeacherTypeTitle;
        @BindView(R.id.item_teacher_type_back)
        public RelativeLayout itemTeacherTypeBack;
        @BindView(R.id.item_teacher_type_view)
        public View itemTeacherTypeView;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
