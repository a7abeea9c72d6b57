/*
 * Opens the baby edit screen when a row of the baby list is tapped. The tapped position indexes
 * babyArray directly, so the array must hold the rows in the order the list shows them. The chosen
 * object's fields are copied into intent extras, and MyBabyUpdateActivity is started for a result
 * through the activity held by the callback.
 */
package app.ui.binding;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.my.MyBabyActivity;
import com.ralteto.app.activities.activity.my.MyBabyUpdateActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宝宝列表的item点击事件
 */
public class BabyItemClickListener implements AdapterView.OnItemClickListener {
    public final MyBabyActivity.BabyListCallback listener;
    public final JSONArray babyArray;

    public BabyItemClickListener(MyBabyActivity.BabyListCallback listener, JSONArray babyArray) {
        this.listener = listener;
        this.babyArray = babyArray;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // JSONArray.get throws JSONException when position is past the end; that is caught
            // below and the tap does nothing.
            JSONObject object = (JSONObject) babyArray.get(position);
            if (object != null) {
                // 获取宝宝相关信息
                final String avatar = object.optString("avatar");
                final String grade = object.optString("grade");
                final String nick = object.optString("name");
                final String babyid = object.optString("id");
                final String birthday = object.optString("birthday");
                final String sex = object.optString("sex");

                // 跳转到宝宝信息编辑页面时传入相关信息
                Intent intent = new Intent(listener.activity, MyBabyUpdateActivity.class);
                intent.putExtra("avatar", avatar);
                intent.putExtra("grade", grade);
                intent.putExtra("nick", nick);
                intent.putExtra("babyid", babyid);
                intent.putExtra("birthday", birthday);
                intent.putExtra("sex", sex);
                listener.activity.startActivityForResult(intent, 69);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
