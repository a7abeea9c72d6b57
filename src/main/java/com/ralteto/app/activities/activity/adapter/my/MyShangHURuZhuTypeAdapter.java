/*
 * Shows a caller-owned list of JSONObject items as grid cells, each with its "name" text and a
 * selected or normal icon read from the "selct" flag. The adapter keeps the list reference rather
 * than a copy, so the caller changes items and then notifies the adapter. getView rebinds both
 * views on every call because a recycled cell still shows its previous item.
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
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Grid of the categories of one onboarding scope: each cell shows the name and whether its
 * "selct" flag is set.
 */
public class MyShangHURuZhuTypeAdapter extends BaseAdapter {

	public Context context;
	public ArrayList<JSONObject> items;

	public MyShangHURuZhuTypeAdapter(Context context, ArrayList<JSONObject> items) {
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_my_ruzhu_type, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		JSONObject jsonObject = items.get(position);
		// optString gives an empty text for a missing name instead of throwing.
		holder.myRuzhuTypeName.setText(jsonObject.optString("name"));
		// optBoolean treats a missing "selct" as false, so such a cell shows ruzhu_normal.
		holder.myRuzhuTypeSelect.setImageResource(jsonObject.optBoolean("selct") ? R.mipmap.ruzhu_select : R.mipmap.ruzhu_normal);
		return convertView;
	}

	public class ViewHolder {
		@BindView(R.id.my_ruzhu_type_select) public ImageView myRuzhuTypeSelect;
		@BindView(R.id.my_ruzhu_type_name) public TextView myRuzhuTypeName;
		public ViewHolder(View view) {ButterKnife.bind(this, view);}
	}
}
