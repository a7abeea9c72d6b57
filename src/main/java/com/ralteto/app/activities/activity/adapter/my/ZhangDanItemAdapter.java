/*
 * Formats single ledger entries held as JSON objects. Each row shows a signed amount, an
 * hour:minute time, a shop name and a product name, all read from fixed keys with optString. Both
 * grouped adapters in this package create one of these for each group's items. Rows are recycled
 * through a ViewHolder kept in the view tag.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.ShapeImageView;

import util.log.LogUtils;
import app.listeners.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZhangDanItemAdapter extends BaseAdapter{

	public Context context;
	public ArrayList<JSONObject> items;
	
	public ZhangDanItemAdapter(Context context,int type,ArrayList<JSONObject> items) {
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
			convertView = View.inflate(context, R.layout.item_zhangdan_zhuchu_shouru_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		JSONObject jsonObject = items.get(position);
		if(jsonObject!=null){
			// type and amount are read as strings, and both must be non-empty before an amount is
			// written.
			String type = jsonObject.optString("type");
			String amount = jsonObject.optString("amount");
			if(!CommonUtils.isEmpty(amount) && !CommonUtils.isEmpty(type)){
				// Type "0" prefixes a minus sign and type "1" a plus sign, so amount 12.50 with
				// type 0 shows -12.50. Any other type writes nothing.
				if(type.equals("0")){
					holder.zhangdanZhichuShouruItemMoney.setText("-"+amount);
				}else if(type.equals("1")){
					holder.zhangdanZhichuShouruItemMoney.setText("+"+amount);
				}
			}
			
			String createTime = jsonObject.optString("createTime");
			if(!CommonUtils.isEmpty(createTime)){
				// values longer than ten characters are shortened before formatting
				if(createTime.length() > 10){
					createTime = LogUtils.cut(createTime, -3, 0);
				}
				// timestampToDate turns the value, shortened if needed, into a formatted string
				// that the lines below take apart. An empty result skips the time.
				String msgTime = CommonUtils.getInstance().timestampToDate(createTime);
				if(!CommonUtils.isEmpty(msgTime)){
					// The part after the first space is split on colons and its first two fields
					// are joined, so a formatted value whose time part is 14:05:33 shows 14:05.
					String[] split = msgTime.split(" ");
					if(split!=null && split.length>0){
						String string = split[1];
						String[] split2 = string.split(":");
						if(split2!=null && split2.length>0){
							String time = split2[0]+":"+split2[1];
							holder.zhangdanZhichuShouruItemTime.setText(time);
						}
					}
				}
			}
			
			String shopName = jsonObject.optString("shopName");
			if(!CommonUtils.isEmpty(shopName)){
				holder.zhangdanZhichuShouruItemTitle.setText(shopName);
			}
			
			String productName = jsonObject.optString("productName");
			if(!CommonUtils.isEmpty(productName)){
				holder.zhangdanZhichuShouruItemBuy.setText(productName);
			}
			
		}
		
		return convertView;
	}

	/**
	 * Static, unlike the other holders in this package, so it carries no reference to an adapter
	 * instance.
	 */
	public static class ViewHolder {
		@BindView(R.id.zhangdan_zhichu_shouru_item_header)public ShapeImageView zhangdanZhichuShouruItemHeader;
		@BindView(R.id.zhangdan_zhichu_shouru_item_title)public TextView zhangdanZhichuShouruItemTitle;
		@BindView(R.id.zhangdan_zhichu_shouru_item_buy)public TextView zhangdanZhichuShouruItemBuy;
		@BindView(R.id.zhangdan_zhichu_shouru_item_time)public TextView zhangdanZhichuShouruItemTime;
		@BindView(R.id.zhangdan_zhichu_shouru_item_money)public TextView zhangdanZhichuShouruItemMoney;
		public ViewHolder(View view) {ButterKnife.bind(this, view);}
	}

}
