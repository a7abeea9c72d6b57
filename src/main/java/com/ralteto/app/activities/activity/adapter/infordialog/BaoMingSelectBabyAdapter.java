/*
 * Fills a dialog list with one row per child record, each showing an avatar, a name and a selected
 * or normal mark. The caller owns two parallel lists, the JSON child records and their selection
 * flags, and the adapter only reads them, so changing a selection means updating selectStates and
 * asking the list to redraw. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.ralteto.app.activities.activity.adapter.infordialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.ShapeImageView;

import app.listeners.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

/*弹出选择孩子数据的adapter数据*/
public class BaoMingSelectBabyAdapter extends BaseAdapter {
    public Context context;
    /**
     * Selection flag per row, read by position; it needs a non-null entry for every index of
     * babies, or getView fails on indexing or unboxing.
     */
    public ArrayList<Boolean> selectStates;
    public ArrayList<JSONObject> babies;

    public BaoMingSelectBabyAdapter(Context context, ArrayList<Boolean> selectStates, ArrayList<JSONObject> babies) {
        this.context = context;
        this.selectStates = selectStates;
        this.babies = babies;
    }

    @Override
    public int getCount() {
        return babies.size();
    }

    @Override
    public Object getItem(int position) {
        return babies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and bound only when no recycled view is offered; otherwise the
        // holder stored in the tag is reused.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_dialog_baoming_selectbaby,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        if(selectStates.get(position)){
            holder.dialogBaomingSelectImage.setImageResource(R.mipmap.baby_select);
        }else{
            holder.dialogBaomingSelectImage.setImageResource(R.mipmap.baby_normal);
        }

        JSONObject jsonObject = babies.get(position);
        // A recycled row may still have an avatar load pending for its previous child, so that
        // task is cancelled and the image and name are cleared before the new child's data is
        // applied.
        ImageLoader.getInstance().cancelDisplayTask(holder.dialogBaomingSelectHeader);
        holder.dialogBaomingSelectHeader.setImageDrawable(null);
        holder.dialogBaomingSelectName.setText("");
        if(jsonObject != null){
            String url = jsonObject.optString("avatar");
            // An empty avatar or name leaves that view cleared.
            if(!CommonUtils.isEmpty(url)){
                ImageLoader.getInstance().displayImage(url,holder.dialogBaomingSelectHeader, MyApplication.imageOptions());
            }
            String name = jsonObject.optString("name");
            if(!CommonUtils.isEmpty(name)){
                holder.dialogBaomingSelectName.setText(name);
            }
        }

        return convertView;
    }


    public class ViewHolder{
        @BindView(R.id.dialog_baoming_select_header)
        public ShapeImageView dialogBaomingSelectHeader;
        @BindView(R.id.dialog_baoming_select_image)
        public ImageView dialogBaomingSelectImage;
        @BindView(R.id.dialog_baoming_select_name)
        public TextView dialogBaomingSelectName;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
