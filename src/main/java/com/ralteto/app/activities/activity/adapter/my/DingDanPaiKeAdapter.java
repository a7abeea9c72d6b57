/*
 * Fills the rows of a list of scheduled lesson slots from a JSONArray of objects carrying
 * startTime and endTime timestamps. getView reuses row views through the ViewHolder kept in each
 * view's tag and stripes rows by position. It turns the start timestamp into month, day, weekday
 * and hour:minute, and the end timestamp into hour:minute. It also labels each row with its
 * 1-based position in Chinese numerals. All date text comes from CommonUtils.timestampToDate,
 * whose output is split on a space, '-' and ':', so the code assumes a 'year-month-day
 * hour:minute' shape.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import app.listeners.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *    订单详情--排课时间段的BaseAdapter
 */

public class DingDanPaiKeAdapter extends BaseAdapter{


    /**
     * Used both to inflate row layouts and to resolve the two stripe colours.
     */
    public Context context;//上下文
    /**
     * Read directly by getCount, getItem and getView, so a new array assigned here is used on
     * their next call; getView casts each element to JSONObject.
     */
    public JSONArray data;//数据


    public DingDanPaiKeAdapter(Context context,JSONArray data){
        this.context = context;
        this.data = data;
    }
    @Override
    public int getCount() {
        return data.length();
    }
    @Override
    public Object getItem(int i) {
        // opt returns null instead of throwing when the index is outside the array.
        return data.opt(i);
    }
    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so an id follows the row slot, not the slot data.
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means no recycled row is available, so a new one is inflated and its holder
        // stored in the tag. Otherwise the holder is read back from the tag, which works only for
        // views created by this branch.
        if(view == null){
            view = View.inflate(context, R.layout.item_dingdan_paike_time,null);
            holder =  new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // The colour is set on every call, not only on inflate, because a recycled view keeps the
        // stripe of its old position. Position 0 gets background_color, 1 gets search_background,
        // 2 gets background_color, and so on.
        if(i%2 == 0){
            holder.itemDingdanPaikeTimeBack.setBackgroundColor(ContextCompat.getColor(context,R.color.background_color));
        }else {
            holder.itemDingdanPaikeTimeBack.setBackgroundColor(ContextCompat.getColor(context,R.color.search_background));
        }
        // opt yields null past the end, which skips all binding below; an element that is not an
        // object would make the cast throw ClassCastException.
        JSONObject object = (JSONObject) data.opt(i);
        if(object != null){
            String startTime = object.optString("startTime");//开始时间
            String endTime = object.optString("endTime");//结束时间
            // These four parts default to empty, so a missing or unparsable time leaves gaps in
            // the final string instead of failing.
            String monthDay ="";//月份和日期
            String week ="";//星期几
            String myStartTime ="";//开始时间--时分
            String myEndTime = "";//结束时间--时分

            if(!CommonUtils.isEmpty(startTime)){//开始时间
                String newStartTime = startTime;
                //对于自己传过去的时间戳要去掉后面的三个0
                if (newStartTime.length()>10) {
                    // Drops the last three characters of longer values, so a 13-character
                    // '1234567890123' becomes the 10-character '1234567890' before formatting.
                    newStartTime = newStartTime.substring(0,newStartTime.length()-3);
                }
                String timeStr = CommonUtils.getInstance().timestampToDate(newStartTime);
                if(!CommonUtils.isEmpty(timeStr)){
                    // Splits the formatted text into a date part (times[0]) and a time part
                    // (times[1]); the weekday is looked up from the date part alone.
                    String[] times = timeStr.split(" ");
                    if(times != null && times.length > 0){
                        week = CommonUtils.getInstance().getWeekdayName(times[0]);
                        String[] ymd = times[0].split("-");
                        if(ymd != null && ymd.length > 0){
                            // From a date part 'yyyy-MM-dd' this keeps month and day, giving
                            // 'MM月dd日'.
                            monthDay = ymd[1]+"月"+ymd[2]+"日";
                        }
                        String[] hour = times[1].split(":");
                        if(hour != null && hour.length > 0){
                            // Keeps only hour and minute, so a time part such as 'HH:mm:ss'
                            // becomes 'HH:mm'.
                            myStartTime = hour[0] + ":" + hour[1];
                        }

                    }
                }
            }
            if(!CommonUtils.isEmpty(endTime)){//结束时间
                String newEndTime = endTime;
                //对于自己传过去的时间戳要去掉后面的三个0
                if (newEndTime.length()>10) {
                    newEndTime = newEndTime.substring(0,newEndTime.length()-3);
                }
                // The end time goes through the same trimming and formatting, but only its hour
                // and minute are used; its date is not shown.
                String timeStr = CommonUtils.getInstance().timestampToDate(newEndTime);
                if(!CommonUtils.isEmpty(timeStr)){
                    String[] times = timeStr.split(" ");
                    if(times != null && times.length > 0){
                        String[] hour = times[1].split(":");
                        if(hour != null && hour.length > 0){
                            myEndTime = hour[0] + ":" + hour[1];
                        }
                    }
                }
            }
            // The label is derived from the position, not from the data, so reordering the array
            // renumbers the slots.
            String jie = "";//第几节
            // 序号(从1开始)转成中文数字
            switch (i + 1) {
                case 1: jie = "一"; break;
                case 2: jie = "二"; break;
                case 3: jie = "三"; break;
                case 4: jie = "四"; break;
                case 5: jie = "五"; break;
                case 6: jie = "六"; break;
                case 7: jie = "七"; break;
                case 8: jie = "八"; break;
                case 9: jie = "九"; break;
                case 10: jie = "十"; break;
                case 11: jie = "十一"; break;
                case 12: jie = "十二"; break;
                case 13: jie = "十三"; break;
                case 14: jie = "十四"; break;
                case 15: jie = "十五"; break;
                case 16: jie = "十六"; break;
                case 17: jie = "十七"; break;
                case 18: jie = "十八"; break;
                case 19: jie = "十九"; break;
                case 20: jie = "二十"; break;
                case 21: jie = "二十一"; break;
                case 22: jie = "二十二"; break;
                case 23: jie = "二十三"; break;
                case 24: jie = "二十四"; break;
                case 25: jie = "二十五"; break;
                case 26: jie = "二十六"; break;
                case 27: jie = "二十七"; break;
                case 28: jie = "二十八"; break;
                case 29: jie = "二十九"; break;
                case 30: jie = "三十"; break;
                case 31: jie = "三十一"; break;
                case 32: jie = "三十二"; break;
                case 33: jie = "三十三"; break;
                case 34: jie = "三十四"; break;
                case 35: jie = "三十五"; break;
                case 36: jie = "三十六"; break;
                case 37: jie = "三十七"; break;
                case 38: jie = "三十八"; break;
                case 39: jie = "三十九"; break;
                case 40: jie = "四十"; break;
                case 41: jie = "四十一"; break;
                case 42: jie = "四十二"; break;
                case 43: jie = "四十三"; break;
                case 44: jie = "四十四"; break;
                case 45: jie = "四十五"; break;
                case 46: jie = "四十六"; break;
                case 47: jie = "四十七"; break;
                case 48: jie = "四十八"; break;
                case 49: jie = "四十九"; break;
                case 50: jie = "五十"; break;
                // Positions 50 and beyond match no case and leave jie empty, so the label update
                // below is skipped.
                default: break;
            }
            if(!CommonUtils.isEmpty(jie)){
                // The numeral is wrapped in 第 and 节; for example, position 2 gives jie '三' and the
                // text '第三节'.
                holder.itemDingdanPaikeTimeBackJie.setText("第"+jie+"节");
            }
            // Produces 'MM月dd日 weekday HH:mm-HH:mm' and is written even when times are missing;
            // with both times empty the text is just two spaces followed by '-'.
            holder.itemDingdanPaikeTimeBackTime.setText(monthDay+" "+week+" "+myStartTime+"-"+myEndTime);
        }

        return view;
    }
    /**
     * Inner holder for the three row views. Its fields are filled by ButterKnife in the
     * constructor through DingDanPaiKeAdapter$ViewHolder_ViewBinder.
     */
    public class ViewHolder{
        @BindView(R.id.item_dingdan_paike_time_back)
        public LinearLayout itemDingdanPaikeTimeBack;//背景颜色
        @BindView(R.id.item_dingdan_paike_time_back_jie)
        public TextView itemDingdanPaikeTimeBackJie;//第几节
        @BindView(R.id.item_dingdan_paike_time_back_time)
        public TextView itemDingdanPaikeTimeBackTime;//时间

        public ViewHolder(View view){
            // Must run before any field is used; each annotated id has to exist in
            // item_dingdan_paike_time for binding to succeed.
            ButterKnife.bind(this,view);
        }
    }
}
