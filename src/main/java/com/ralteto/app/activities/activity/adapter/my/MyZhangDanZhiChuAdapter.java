/*
 * Renders grouped entries: each ResultList becomes one row with its message as a heading and its
 * JSON items shown through a nested ZhangDanItemAdapter inside the row's MyListView. getView
 * reuses recycled rows through the ViewHolder tag, paints the marker text with the gril_end color,
 * and builds an inner adapter, passing 2 as its type, for a group that has at least one item.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.MyListView;

import app.data.model.ResultList;
import app.listeners.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyZhangDanZhiChuAdapter extends BaseAdapter{

	public Context context;
	public ArrayList<ResultList> items;
	
	public MyZhangDanZhiChuAdapter(Context context,ArrayList<ResultList> items) {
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
		if(convertView==null){
			convertView = View.inflate(context, R.layout.item_zhangdan_zhuchu_shouru, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		ResultList resultList = items.get(position);
		if(resultList!=null){
			String message = resultList.message;
			// The marker color is set for every non-null group, whether or not its message is
			// empty. ZhangDanShouRuAdapter uses the same layout and differs only in this color.
			holder.zhangdanZhichuItemDian.setTextColor(ContextCompat.getColor(context,R.color.gril_end));
			if(!CommonUtils.isEmpty(message)){
				holder.zhangdanZhichuItemDate.setText(message);
			}
			
			ArrayList<JSONObject> items2 = resultList.items;
			// A null or empty item list skips setAdapter, so no inner adapter is created for that
			// group.
			if(items2!=null && items2.size()>0){
				ZhangDanItemAdapter itemAdapter = new ZhangDanItemAdapter(context,2,items2);
				holder.zhangdanZhichuItemMylist.setAdapter(itemAdapter);
			}
		}
		
		return convertView;
	}

	public class ViewHolder {
		@BindView(R.id.zhangdan_zhichu_item_dian)public TextView zhangdanZhichuItemDian;
		@BindView(R.id.zhangdan_zhichu_item_date)public TextView zhangdanZhichuItemDate;
		@BindView(R.id.zhangdan_zhichu_item_mylist)public MyListView zhangdanZhichuItemMylist;
		public ViewHolder(View view) {ButterKnife.bind(this, view);}
	}

}
