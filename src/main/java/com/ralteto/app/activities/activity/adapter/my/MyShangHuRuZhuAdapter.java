/*
 * Shows a list of JSON entries as a single-choice list. getView inflates item_my_ruzhu_fanwei only
 * when no recycled row is offered, keeps the looked-up views in a ViewHolder stored as the row's
 * tag, writes each entry's name and styles the row by comparing its position with
 * selectedPosition. The context and list are held by reference, so a caller that edits items or
 * selectedPosition sees the change the next time rows are built.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

import app.listeners.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyShangHuRuZhuAdapter extends BaseAdapter{

	public Context context;
	public ArrayList<JSONObject> items;
	/**
	 * Index of the highlighted row. Starting at 0 means the first row is highlighted until a
	 * caller sets another value, and a value outside 0..size-1 highlights no row.
	 */
	public int selectedPosition = 0;
	
	public MyShangHuRuZhuAdapter(Context context,ArrayList<JSONObject> items) {
		this.context=context;
		this.items=items;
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
			convertView = View.inflate(context, R.layout.item_my_ruzhu_fanwei, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		JSONObject jsonObject = items.get(position);
		if(jsonObject!=null){
			String name = jsonObject.optString("name");
			// optString returns an empty string for a missing key, so only entries with a
			// non-empty name write text.
			if(!CommonUtils.isEmpty(name)){
				holder.itemMyRuzhuFanweiName.setText(name);
			}
		}
		
		// Exactly one branch runs for every row, so a reused row always has its background, marker
		// visibility and text color set again. With selectedPosition 2, row 2 shows the marker
		// view and rows 0, 1 and 3 hide it.
		if(selectedPosition == position){
			holder.itemMyRuzhuFanweiBack.setBackgroundColor(ContextCompat.getColor(context,R.color.search_background));
			holder.itemMyRuzhuFanweiView.setVisibility(View.VISIBLE);
			holder.itemMyRuzhuFanweiName.setTextColor(ContextCompat.getColor(context,R.color.home_location));
		}else{
			holder.itemMyRuzhuFanweiBack.setBackgroundColor(ContextCompat.getColor(context,R.color.background_color));
			holder.itemMyRuzhuFanweiView.setVisibility(View.GONE);
			holder.itemMyRuzhuFanweiName.setTextColor(ContextCompat.getColor(context,R.color.jigou_normal));
		}
		
		return convertView;
	}

	public class ViewHolder {
		@BindView(R.id.item_my_ruzhu_fanwei_back)public RelativeLayout itemMyRuzhuFanweiBack;
		@BindView(R.id.item_my_ruzhu_fanwei_name)public TextView itemMyRuzhuFanweiName;
		@BindView(R.id.item_my_ruzhu_fanwei_view)public View itemMyRuzhuFanweiView;
		public ViewHolder(View view) {ButterKnife.bind(this, view);}
	}

}
