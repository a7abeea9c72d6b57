/*
 * Shows a list of replies from a JSONArray, one TextView per row, each reading
 * "@reviewedAuthor:commentContent" with the author prefix in a highlight color. Each row view is
 * inflated once and keeps its ViewHolder in the view tag.
 */
package com.ralteto.app.activities.activity.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

import app.listeners.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZSKInforPingLunAdapter extends BaseAdapter {
	public Context context;
	public JSONArray replies;
	public ZSKInforPingLunAdapter(Context context,JSONArray replies) {
		this.context=context;
		this.replies=replies;
	}

	@Override
	public int getCount() {
		return replies.length();
	}

	@Override
	public Object getItem(int i) {
		JSONObject obj=null;
		try {
			obj=(JSONObject)replies.get(i);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view==null){
			view=View.inflate(context, R.layout.item_zsk_infor_pinglun_huifu,null);
			holder=new ViewHolder(view);
			view.setTag(holder);
		}else{
			holder=(ViewHolder)view.getTag();
		}
		try {
			JSONObject item=(JSONObject)replies.get(i);
			if(item!=null){
				String reviewAudor=item.optString("reviewedAuthor");
				String content=item.optString("commentContent");
				String replyAudor=item.optString("createAuthor");
				String userName="";
				Log.e("huifu","被回复人name="+reviewAudor+"，被回复内容="+content);
				// An empty reviewedAuthor leaves userName empty, so the color span below covers
				// zero characters and only the content appears.
				if(!CommonUtils.isEmpty(reviewAudor))
					userName="@"+reviewAudor+":";
				if(!CommonUtils.isEmpty(content)) {
					String replyContent=userName+content;
					SpannableStringBuilder replyStyle = new SpannableStringBuilder(replyContent);
					// Colors the characters from 0 up to userName's length; for example the author
					// "ab" gives the prefix "@ab:", so the first four characters are colored.
					replyStyle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.select_city_right)),0,userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.itemZskInforPinglunHuifu.setText(replyStyle);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return view;
	}
	public class ViewHolder {

		@BindView(R.id.item_zsk_infor_pinglun_huifu)
		public TextView itemZskInforPinglunHuifu;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
