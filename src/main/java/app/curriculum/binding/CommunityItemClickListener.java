/*
 * Turns a tap on the fragment's list into an Intent. It reads the row's JSON from the fragment's
 * knowledgeList through the ItemHandler it was built with, and passes the item's id and title as
 * extras.
 */
package app.curriculum.binding;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.fragment.CommunityFragment.ItemHandler;
import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;

import org.json.JSONObject;

public class CommunityItemClickListener implements AdapterView.OnItemClickListener {

    public final ItemHandler owner;

    public CommunityItemClickListener(ItemHandler owner) {
        this.owner = owner;
    }

    /**
     * Opens ZhiShiKuInforActivity for the tapped row. Positions run one ahead of items, so
     * position 3 reads knowledgeList.get(2).
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转到知识库咨询详情页
        JSONObject itemObj = owner.fragment.knowledgeList.get(position - 1);
        // A null element is skipped, so the tap then does nothing.
        if (itemObj != null) {
            // optString gives an empty string for a missing key rather than null, so the extras
            // are always set to some string.
            String id1 = itemObj.optString("id");
            String title = itemObj.optString("title");
            Intent jiaocaoIntent = new Intent(owner.fragment.getActivity(), ZhiShiKuInforActivity.class);
            jiaocaoIntent.putExtra("id", id1);
            jiaocaoIntent.putExtra("title", title);
            // The Intent is started through the hosting activity, so getActivity() must still be
            // non-null when the tap arrives.
            owner.fragment.getActivity().startActivity(jiaocaoIntent);
        }
    }
}
