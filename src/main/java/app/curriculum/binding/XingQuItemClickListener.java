/*
 * Opens XingQuKeChengActivity for a tapped grid cell and passes the item's id and name as extras.
 * It reads the item from fragment.xingQuList through the HomeCourseCallback that created it; that
 * list also backs the grid's adapter.
 */
package app.curriculum.binding;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.home.XingQuKeChengActivity;

import org.json.JSONObject;

public class XingQuItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeCourseCallback parent;

    public XingQuItemClickListener(HomeCourseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position maps straight to the list index. Unlike the community list, there is no
        // header offset here.
        JSONObject xingQuItem = parent.fragment.xingQuList.get(position);
        String idxingqu = xingQuItem.optString("id");
        String name = xingQuItem.optString("name");
        // 跳转到该标签列表下所有的列表页
        Intent jiaocaoIntent = new Intent(parent.fragment.getActivity(), XingQuKeChengActivity.class);
        jiaocaoIntent.putExtra("id", idxingqu);
        jiaocaoIntent.putExtra("name", name);
        // Started through the hosting activity, so getActivity() must be non-null when the tap
        // arrives.
        parent.fragment.getActivity().startActivity(jiaocaoIntent);
    }

}
