/*
 * Lists payment options in a dialog, one row per Detail: its score is used as the icon's drawable
 * resource id, its comment as the label, and its checked flag picks the selected or normal mark.
 * Rows whose label contains 钱包支付 also show the dialogBaomingSelectYue view; every other row hides
 * it. Views are recycled through a ViewHolder stored in each row's tag.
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

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.ShapeImageView;

import app.data.model.detail.Detail;

import java.util.ArrayList;

/*
* 支付方式adapter
* */

public class BaoMingSelectBuyAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Detail> items;

    public BaoMingSelectBuyAdapter(Context context, ArrayList<Detail> items, float moneyY) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = View.inflate(context,R.layout.item_dialog_baoming_selectbaby,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        Detail detail = items.get(position);
        // A null entry is skipped, so nothing in its row is set.
        if(detail != null){
            holder.dialogBaomingSelectHeader.setImageResource(detail.score);
            holder.dialogBaomingSelectName.setText(detail.comment);
            if(detail.checked){
                holder.dialogBaomingSelectImage.setImageResource(R.mipmap.baby_select);
            }else{
                holder.dialogBaomingSelectImage.setImageResource(R.mipmap.baby_normal);
            }
            // comment must be non-null here. Visibility is set on both branches because a recycled
            // row may still show the view from an earlier 钱包支付 row.
            if(detail.comment.contains("钱包支付")){
                holder.dialogBaomingSelectYue.setVisibility(View.VISIBLE);
            }else{
                holder.dialogBaomingSelectYue.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holds the four row views, looked up once by ButterKnife when the row is inflated; the same
     * holder is reused whenever that row is recycled.
     */
    public static class ViewHolder{
        @BindView(R.id.dialog_baoming_select_header)
        public ShapeImageView dialogBaomingSelectHeader;
        @BindView(R.id.dialog_baoming_select_name)
        public TextView dialogBaomingSelectName;
        @BindView(R.id.dialog_baoming_select_image)
        public ImageView dialogBaomingSelectImage;
        @BindView(R.id.dialog_baoming_select_yue)
        public TextView dialogBaomingSelectYue;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
