/*
 * Displays school entries from JSON as rows with a logo loaded through Universal Image Loader, a
 * business name, and a check icon whose state comes from a parallel list of Booleans. items and
 * selectedStates are read at the same position, so a caller that adds, removes or toggles entries
 * must keep both lists in step. Recycled rows are reused through the ViewHolder stored in the view
 * tag.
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

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.ShapeImageView;

import app.listeners.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyZhangHuSelectSchoolAdapter extends BaseAdapter{

	public Context context;
	public ArrayList<JSONObject> items;
	/**
	 * Parallel to items: element i decides whether row i shows baby_select. It must have at least
	 * as many elements as items, and a null element throws when it is unboxed in getView.
	 */
	public ArrayList<Boolean> selectedStates;

	public MyZhangHuSelectSchoolAdapter(Context context,ArrayList<JSONObject> items,ArrayList<Boolean> selectedStates) {
		this.context=context;
		this.items=items;
		this.selectedStates=selectedStates;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.item_zhanghu_select_school, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		JSONObject jsonObject = items.get(position);
		if(jsonObject!=null){
			String logo = jsonObject.optString("logo");
			if(!CommonUtils.isEmpty(logo)){
				// displayImage loads the logo URL into the header view using the shared options
				// from MyApplication.imageOptions. An empty logo makes no request.
				ImageLoader.getInstance().displayImage(logo,holder.itemZhanghuSelectSchoolHeader, MyApplication.imageOptions());
			}
			
			String businessName = jsonObject.optString("businessName");
			if(!CommonUtils.isEmpty(businessName)){
				holder.itemZhanghuSelectSchoolTitle.setText(businessName);
			}
		}
		
        // The Boolean at this position is auto-unboxed. Position 3 reads the fourth element, and
        // an index past the list's end throws IndexOutOfBoundsException.
        if (selectedStates.get(position)) {
        	holder.itemZhanghuSelectSchoolSelect.setImageResource(R.mipmap.baby_select);
        } else {
        	holder.itemZhanghuSelectSchoolSelect.setImageResource(R.mipmap.baby_normal);
        }
		
		return convertView;
	}

	public class ViewHolder {
		@BindView(R.id.item_zhanghu_select_school_header)public ShapeImageView itemZhanghuSelectSchoolHeader;
		@BindView(R.id.item_zhanghu_select_school_title)public TextView itemZhanghuSelectSchoolTitle;
		@BindView(R.id.item_zhanghu_select_school_select)public ImageView itemZhanghuSelectSchoolSelect;
		public ViewHolder(View view) {ButterKnife.bind(this, view);}
	}

}
