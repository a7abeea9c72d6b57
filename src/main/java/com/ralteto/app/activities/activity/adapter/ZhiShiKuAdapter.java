/*
 * Fills each knowledge-base row from an ArrayList of JSONObjects with a title, a view count
 * followed by "人浏览", and a picture loaded through ImageLoader. Each row view is inflated once from
 * item_zhishiku and reuses the ViewHolder stored in its tag.
 */
package com.ralteto.app.activities.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.ShapeImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZhiShiKuAdapter extends BaseAdapter {
	public Context context;
	public ArrayList<JSONObject> items;
	public ZhiShiKuAdapter(Context context,ArrayList<JSONObject> items) {
		this.context=context;
		this.items=items;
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
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder ;
		if (view==null){
			view=View.inflate(context,R.layout.item_zhishiku,null);
			holder=new ViewHolder(view);
			view.setTag(holder);
		}else{
			holder=(ViewHolder)view.getTag();
		}
		JSONObject item=items.get(i);
		if(item!=null){
			String title=item.optString("title");
			// optString gives "" for a missing key and the text "null" for a JSON null, so only
			// the second case is caught here. Each field is reset in its else branch, so a
			// recycled row drops the previous item's values.
			if(title!=null&&!title.equals("null")){
				holder.zhishikuTitle.setText(title);
			}else{
				holder.zhishikuTitle.setText("");
			}
			String look=item.optString("viewCount");
			if(look!=null&&!look.equals("null")){
				holder.zhishikuLook.setText(look+"人浏览");
			}else{
				holder.zhishikuLook.setText("");
			}
			String pic=item.optString("topicPic");
			if(pic!=null&&!pic.equals("null")){
				ImageLoader.getInstance().displayImage(pic, holder.zhishikuImage, MyApplication.imageOptions());
			}else{
				// A null URI makes ImageLoader show the options' empty-URI image or clear the
				// view, instead of keeping the recycled row's picture.
				ImageLoader.getInstance().displayImage(null, holder.zhishikuImage, MyApplication.imageOptions());
			}
		}
		return view;
	}
	public class ViewHolder {

		@BindView(R.id.zhishiku_title)
		public TextView zhishikuTitle;
		@BindView(R.id.zhishiku_image)
		public ShapeImageView zhishikuImage;
		@BindView(R.id.zhishiku_look)
		public TextView zhishikuLook;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
