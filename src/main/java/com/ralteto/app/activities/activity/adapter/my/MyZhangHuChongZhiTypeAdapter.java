/*
 * Lists CourseRecord options as selectable rows in the item_dialog_baoming_selectbaby layout. Each
 * record supplies an image resource id, a label and a flag that picks the selected or normal check
 * icon. Rows are recycled through the ViewHolder kept as the view's tag. Selection state lives in
 * the records themselves, so changing flag and rebuilding the rows updates the icon.
 */
package com.ralteto.app.activities.activity.adapter.my;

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

import app.data.model.CourseRecord;

import java.util.ArrayList;

public class MyZhangHuChongZhiTypeAdapter extends BaseAdapter{

	public ArrayList<CourseRecord> items;
	public Context context;
	
	public MyZhangHuChongZhiTypeAdapter(Context context,ArrayList<CourseRecord> items) {
		this.items=items;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int playergroup, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.item_dialog_baoming_selectbaby, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		CourseRecord courseRecord = items.get(playergroup);
		if(courseRecord!=null){
			// count goes straight to setImageResource, so it must hold a drawable or mipmap
			// resource id rather than a quantity.
			holder.dialogBaomingSelectHeader.setImageResource(courseRecord.count);
			holder.dialogBaomingSelectName.setText(courseRecord.text);
			// flag true shows baby_select and false shows baby_normal. One branch always runs, so
			// a reused row always gets the icon for its current record.
			if(courseRecord.flag){
				holder.dialogBaomingSelectImage.setImageResource(R.mipmap.baby_select);
			}else{
				holder.dialogBaomingSelectImage.setImageResource(R.mipmap.baby_normal);
			}
		}
		
		return convertView;
	}

	public class ViewHolder {
		@BindView(R.id.dialog_baoming_select_header)public ShapeImageView dialogBaomingSelectHeader;
        @BindView(R.id.dialog_baoming_select_name)public TextView dialogBaomingSelectName;
        @BindView(R.id.dialog_baoming_select_image)public ImageView dialogBaomingSelectImage;
		public ViewHolder(View view) {ButterKnife.bind(this, view);}
	}

}
