/*
 * Lists child profiles from a JSONArray, showing on each row an avatar loaded by Universal Image
 * Loader, a name and an 'age -- grade' line. getView reuses rows through the ViewHolder in the
 * view tag. The avatar, name and age line are reset on every bind of a readable object. The age is
 * worked out by CommonUtils.getAge from the birthday timestamp.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.ShapeImageView;
import app.listeners.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBabyAdapter extends BaseAdapter {
    public Context context;
    public JSONArray data;
    public MyBabyAdapter(Context context,JSONArray data){
        this.context = context;
        this.data = data;
    }
    @Override
    public int getCount() {
        return data.length();
    }
    @Override
    public Object getItem(int i) {
        // data.get throws JSONException for an index outside the array; the exception is caught
        // and printed, and null is returned.
        Object obj = null;
        try {
            obj = data.get(i);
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
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_my_baby, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        JSONObject object = null;
        try {
            // Same guarded lookup as getItem; a failed lookup leaves object null, and the row then
            // keeps its recycled contents.
            object = (JSONObject) data.get(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (object != null){

            String avatar = object.optString("avatar");//头像
            // optString gives '' for a missing key, so the length check sends rows without an
            // avatar to the null branch.
            if(avatar != null && avatar.length() > 0){
                ImageLoader.getInstance().displayImage(avatar, holder.itemMyBabyHeader, MyApplication.imageOptions());
            } else {
                // A null URI is still handed to ImageLoader so the recycled image view is
                // reloaded; what it then shows is set by MyApplication.imageOptions().
                ImageLoader.getInstance().displayImage(null, holder.itemMyBabyHeader, MyApplication.imageOptions());
            }
            String name = object.optString("name");//姓名
            if(name != null && name.length() > 0){
                holder.itemMyBabyNick.setText(name);
            } else {
                // Cleared explicitly so a recycled row does not show the previous child's name.
                holder.itemMyBabyNick.setText("");
            }
            // Stays '未知' when there is no birthday; for example, with no grade either, the line
            // reads '未知 -- '.
            String age = "未知";//年龄
            String birthday = object.optString("birthday");//生日
            if (!CommonUtils.isEmpty(birthday)) {
                    String newTime = birthday;
                    //对于自己传过去的时间戳要去掉后面的三个0
                    if (newTime.length()>10) {
                        // Longer birthday values lose their last three characters before getAge;
                        // for example, 13 characters become 10.
                        newTime = newTime.substring(0,newTime.length()-3);
                    }
                    age = CommonUtils.getInstance().getAge(newTime);
                // Logs the trimmed value and the computed age at error level on every bind that
                // has a birthday.
                Log.e("header","获得生日=="+newTime+"，年龄="+age);
            }
            String stage = object.optString("grade");//年级
            if(CommonUtils.isEmpty(stage)){
                stage = "";
            }
            // Always written, joining age and grade with ' -- '.
            holder.itemMyBabyAgeClass.setText(age+" -- "+stage);
        }
        return view;
    }
     /**
      * Inner holder whose three views are filled by ButterKnife in the constructor through
      * MyBabyAdapter$ViewHolder_ViewBinder.
      */
     public class ViewHolder{
        @BindView(R.id.item_my_baby_header)
        public ShapeImageView itemMyBabyHeader;//头像
        @BindView(R.id.item_my_baby_nick)
        public TextView itemMyBabyNick;//昵称
        @BindView(R.id.item_my_baby_age_class)
        public TextView itemMyBabyAgeClass;//年龄和班级
         public ViewHolder(View view){
             ButterKnife.bind(this,view);
         }
    }
}
