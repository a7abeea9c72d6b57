/*
 * Fills each row of a course list from an ArrayList of JSONObjects. Each row view inflates
 * item_search_kecheng once and caches its ViewHolder in the view's tag for reuse. The
 * constructor's mode picks which of three side blocks a row shows: teacher (1), start date and
 * remaining places (2), or coupon (3). getView reads fields with optString, writes only those that
 * CommonUtils.isEmpty does not reject, and formats distance, price and times. It also sets a click
 * listener that opens KeChengInformetionActivity with the item's id, while getItem and getItemId
 * return the list entry and its position.
 */
package com.ralteto.app.activities.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import app.listeners.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class XuekeFuDaoAllAdapter extends BaseAdapter {
	/**
	 * Used to inflate rows and to start the detail activity when a row is clicked.
	 */
	public Context context;
	/**
	 * Held by reference, so getCount and getView read whatever the caller's list holds at that
	 * moment.
	 */
	public ArrayList<JSONObject> items;
	/**
	 * Values 1, 2 and 3 select the teacher, remaining-places and coupon blocks in getView; any
	 * other value changes the visibility of none of the three.
	 */
	public int mode=0;
	public XuekeFuDaoAllAdapter(Context context,ArrayList<JSONObject> items,int mode) {
		this.context=context;
		this.items=items;
		this.mode=mode;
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
		// The position doubles as the id, so an item's id shifts when entries before it are added
		// or removed.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		// Only a new row inflates the layout and creates a ViewHolder; a recycled row reuses the
		// holder stored in its tag, so every view handed in must have been built by this adapter.
		if (view==null){
			view=View.inflate(context, R.layout.item_search_kecheng,null);
			holder=new ViewHolder(view);
			view.setTag(holder);
		}else{
			holder=(ViewHolder)view.getTag();
		}
		// Each mode makes exactly one of the three blocks visible; in mode 3 the coupon block may
		// be hidden again further down when the item has no coupons.
		if (mode==1){//老师
			holder.searchKechengTeacher.setVisibility(View.VISIBLE);
			holder.searchKechengShengyu.setVisibility(View.GONE);
			holder.searchKechengJuan.setVisibility(View.GONE);
		}else if(mode==2){//剩余
			holder.searchKechengTeacher.setVisibility(View.GONE);
			holder.searchKechengShengyu.setVisibility(View.VISIBLE);
			holder.searchKechengJuan.setVisibility(View.GONE);
		}else if(mode==3){//优惠券
			holder.searchKechengTeacher.setVisibility(View.GONE);
			holder.searchKechengShengyu.setVisibility(View.GONE);
			holder.searchKechengJuan.setVisibility(View.VISIBLE);
		}
		final JSONObject item=items.get(i);
		if(item!=null) {
			//标签
			String courseLabel=item.optString("courseLabel");
			// The labels are cleared before the empty check, so a recycled row never keeps the
			// previous item's labels, even when this item has none.
			holder.searchKechengBiaoqian.removeAllViews();
			if(!CommonUtils.isEmpty(courseLabel)){
				// courseLabel is comma-separated; for example "a,b" inflates two label views with
				// the texts "a" and "b" into the label row.
				String labels[]=courseLabel.split(",");
				if(labels!=null&&labels.length>0){
					holder.searchKechengBiaoqian.removeAllViews();
					for(int m=0;m<labels.length;m++){
						View labelView=View.inflate(context,R.layout.item_search_kecheng_biaoqian,null);
						RTextView txt=(RTextView)labelView.findViewById(R.id.item__biaoqian_text);
						txt.setText(labels[m]);
						holder.searchKechengBiaoqian.addView(labelView);
					}
				}
			}
			//优惠券
			if(mode==3){
				// Only the first coupon's couponName is shown; a missing or empty array hides the
				// block that the mode switch just made visible.
				JSONArray coupons=item.optJSONArray("coupons");
				if(coupons!=null&&coupons.length()>0){
					holder.searchKechengJuan.setVisibility(View.VISIBLE);
					JSONObject couponItem=(JSONObject)coupons.opt(0);
					String juanName=couponItem.optString("couponName");
					if(!CommonUtils.isEmpty(juanName))
						holder.searchKechengJuanName.setText(juanName);
				}else{
					holder.searchKechengJuan.setVisibility(View.GONE);
				}
			}
			//课程标题
			String name=item.optString("name");
			if(!CommonUtils.isEmpty(name))
				holder.searchKechengTitle.setText(name);
			//星级
			String score=item.optString("score");
			if(!CommonUtils.isEmpty(score))
				holder.searchKechengStart.setText(score);
			//机构名称
			String businessName=item.optString("businessName");
			if(!CommonUtils.isEmpty(businessName))
				holder.searchKechengSchool.setText(businessName);
			//距离
			String distance=item.optString("distance");
			if(!CommonUtils.isEmpty(distance)){
				// Distance is taken as metres. Above 1000 it shows kilometres with two decimals,
				// so 1500 gives "距离1.50km". At 1000 or below it shows whole metres, so 999.9 gives
				// "距离999m", and a value under 1 sets no text.
				double dis=Double.valueOf(distance);
				if(dis>1000){
					String km=new DecimalFormat("0.00").format(dis/1000);
					if(!CommonUtils.isEmpty(km)){
						holder.searchKechengKm.setText("距离"+km+"km");
					}
				}else{
					int diss=(int)dis;
					if(diss>0){
						holder.searchKechengKm.setText("距离"+diss+"m");
					}
				}
			}else{
				String lat=item.optString("businessLat");
				String lng=item.optString("businessLng");
			}
			//课程图片
			String pics=item.optString("introducePictures");
			if(!CommonUtils.isEmpty(pics)){
				ImageLoader.getInstance().displayImage(pics, holder.searchKechengImage, MyApplication.imageOptions());
			}
			//价格
			String price=item.optString("price");
			// A non-empty price shows the paid block with "￥" in front of the price; otherwise the
			// free block shows the remaining-places count and the struck-through originalPrice.
			if(!CommonUtils.isEmpty(price)){
				holder.searchKechengMianfei.setVisibility(View.GONE);
				holder.searchKecheng.setVisibility(View.VISIBLE);
				holder.searchKechengMoney.setText("￥"+price);
			}else{
				holder.searchKecheng.setVisibility(View.GONE);
				holder.searchKechengMianfei.setVisibility(View.VISIBLE);
				String sheng=item.optString("initialRegistrationCount");
				if(!CommonUtils.isEmpty(sheng)){
					holder.searchKechengMianfeiMinge.setText("剩余"+sheng+"个名额");
				}
				// Draws the original price with strike-through on its text paint.
				holder.searchKechengMianfeiYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				String price1=item.optString("originalPrice");
				if(!CommonUtils.isEmpty(price1)){
					holder.searchKechengMianfeiYuanjia.setText("￥"+price1);
				}
			}
			// The praiseCount value is the number shown after the price as "/N节".
			String classes=item.optString("praiseCount");
			if(!CommonUtils.isEmpty(classes)){
				holder.searchKechengClass.setText("/"+classes+"节");
			}
			//课程类型：1兴趣教育 2学科辅导
			String type1=item.optString("courseType");
			// Any courseType other than "1" or "2", or an empty one, hides the type tag.
			if(!CommonUtils.isEmpty(type1)){
				if(type1.equals("1")){
					holder.searchKechengType.setVisibility(View.VISIBLE);
					holder.searchKechengType.setText("兴趣教育");
				}else if(type1.equals("2")){
					holder.searchKechengType.setVisibility(View.VISIBLE);
					holder.searchKechengType.setText("学科辅导");
				}else{
					holder.searchKechengType.setVisibility(View.GONE);
				}
			}else{
				holder.searchKechengType.setVisibility(View.GONE);
			}
			//背景
			holder.searchKechengBackground.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String id=item.optString("id");
					if(!CommonUtils.isEmpty(id)) {
						Intent intent = new Intent(context, KeChengInformetionActivity.class);
						intent.putExtra("id", id);
						context.startActivity(intent);
					}
				}
			});
			//老师
			String teacherName=item.optString("teacherName");
			if(!CommonUtils.isEmpty(teacherName)){
				holder.searchKechengTeacherName.setText(teacherName);
			}
			String teacherType=item.optString("teacherProfile");
			if(!CommonUtils.isEmpty(teacherType)){
				holder.searchKechengTeacherType.setText("·"+teacherType);
			}
			String teacherHead=item.optString("teacherImg");
			if(!CommonUtils.isEmpty(teacherHead)){
				ImageLoader.getInstance().displayImage(teacherHead, holder.searchKechengTeacherHeader, MyApplication.imageOptions());
			}
			//开课日期
			String startDate=item.optString("startTime");
			if(!CommonUtils.isEmpty(startDate)){
				String dateLong;
				// Strings longer than 10 characters lose their last three characters before
				// timestampToDate, so "1234567890123" becomes "1234567890". Only the text before
				// the first space of the result is shown.
				if(startDate.length()>10){
					dateLong=startDate.substring(0,startDate.length()-3);
				}else{
					dateLong=startDate;
				}
				String date=CommonUtils.getInstance().timestampToDate(dateLong);
				if(!CommonUtils.isEmpty(date)){
					String dates[]=date.split(" ");
					if(dates!=null&&dates.length>0){
						holder.searchKechengShengyuStart.setText("开课："+dates[0]);
					}
				}
			}
			String classTime=item.optString("classTime");
			if(!CommonUtils.isEmpty(classTime)){
				holder.searchKechengShengyuWeek.setText(classTime);
			}
			String gradeBegin=item.optString("gradeBegin");
			String gradeEnd=item.optString("gradeEnd");
			// Both bounds default to empty, so a missing bound still gives text such as "-" or
			// "08:30-".
			String begin1="";
			String end2="";
			if(!CommonUtils.isEmpty(gradeBegin)){
				String dateLong1;
				if(gradeBegin.length()>10){
					dateLong1=gradeBegin.substring(0,gradeBegin.length()-3);
				}else{
					dateLong1=gradeBegin;
				}
				String date=CommonUtils.getInstance().timestampToDate(dateLong1);
				if(!CommonUtils.isEmpty(date)){
					String dates[]=date.split(" ");
					if(dates!=null&&dates.length>0){
						// Takes the second space-separated part of the formatted date and keeps
						// its first two colon fields; for example "08:30:00" becomes "08:30".
						String times[]=dates[1].split(":");
						begin1=times[0]+":"+times[1];
					}
				}
			}
			if(!CommonUtils.isEmpty(gradeEnd)){
				String dateLong2;
				if(gradeEnd.length()>10){
					dateLong2=gradeEnd.substring(0,gradeEnd.length()-3);
				}else{
					dateLong2=gradeEnd;
				}
				String date=CommonUtils.getInstance().timestampToDate(dateLong2);
				if(!CommonUtils.isEmpty(date)){
					String dates[]=date.split(" ");
					if(dates!=null&&dates.length>0){
						String times[]=dates[1].split(":");
						end2=times[0]+":"+times[1];
					}
				}
			}
			// Set on every bind, even when both bounds are empty.
			holder.searchKechengShengyuTime.setText(begin1+"-"+end2);
			//名额
			String num=item.optString("initialRegistrationCount");
			// The same initialRegistrationCount that the free-price block uses is shown here
			// without formatting in the remaining-places block.
			if(!CommonUtils.isEmpty(num)){
				holder.searchKechengShengyuNum.setText(num);
			}

		}
		return view;
	}
	/**
	 * Holds the row's views, which ButterKnife binds by R id from the inflated layout; one
	 * instance lives in each row view's tag.
	 */
	public class ViewHolder {

		@BindView(R.id.search_kecheng_image)
		public ShapeImageView searchKechengImage;
		@BindView(R.id.search_kecheng_title)
		public TextView searchKechengTitle;
		@BindView(R.id.search_kecheng_juan)
		public RLinearLayout searchKechengJuan;
		@BindView(R.id.search_kecheng_start)
		public TextView searchKechengStart;
		@BindView(R.id.search_kecheng_km)
		public TextView searchKechengKm;
		@BindView(R.id.search_kecheng_school)
		public TextView searchKechengSchool;
		@BindView(R.id.search_kecheng_class)
		public TextView searchKechengClass;
		@BindView(R.id.search_kecheng_biaoqian)
		public LinearLayout searchKechengBiaoqian;
		@BindView(R.id.search_kecheng_type)
		public RTextView searchKechengType;
		@BindView(R.id.search_kecheng_background)
		public RLinearLayout searchKechengBackground;
		@BindView(R.id.search_kecheng_money)
		public TextView searchKechengMoney;
		@BindView(R.id.search_kecheng_mianfei_minge)
		public TextView searchKechengMianfeiMinge;
		@BindView(R.id.search_kecheng_mianfei_yuanjia)
		public TextView searchKechengMianfeiYuanjia;
		@BindView(R.id.search_kecheng_juan_name)
		public TextView searchKechengJuanName;
		@BindView(R.id.search_kecheng_teacher_name)
		public TextView searchKechengTeacherName;
		@BindView(R.id.search_kecheng_teacher_type)
		public TextView searchKechengTeacherType;
		@BindView(R.id.search_kecheng_teacher_header)
		public ShapeImageView searchKechengTeacherHeader;
		@BindView(R.id.search_kecheng_shengyu_start)
		public TextView searchKechengShengyuStart;
		@BindView(R.id.search_kecheng_shengyu_week)
		public TextView searchKechengShengyuWeek;
		@BindView(R.id.search_kecheng_shengyu_time)
		public TextView searchKechengShengyuTime;
		@BindView(R.id.search_kecheng_shengyu_num)
		public TextView searchKechengShengyuNum;
		@BindView(R.id.search_kecheng_mianfei)
		public LinearLayout searchKechengMianfei;
		@BindView(R.id.search_kecheng)
		public LinearLayout searchKecheng;
		@BindView(R.id.search_kecheng_teacher)
		public LinearLayout searchKechengTeacher;
		@BindView(R.id.search_kecheng_shengyu)
		public LinearLayout searchKechengShengyu;

		/**
		 * ButterKnife.bind fills the annotated fields from the given view, so the holder must be
		 * created after the layout is inflated.
		 */
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
