/*
 * Flips the "selct" flag of the tapped item in the fragment's items list, then tells the
 * fragment's adapter to redraw so the new state shows.
 */
package app.ui.ruzhu;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.fragment.ruzhu.Fragment_JiGou_RuZhu_FanWei;

import org.json.JSONException;
import org.json.JSONObject;

public class RuZhuRangeItemClickListener implements AdapterView.OnItemClickListener {
  public final Fragment_JiGou_RuZhu_FanWei fragment;

  public RuZhuRangeItemClickListener(Fragment_JiGou_RuZhu_FanWei fragment) {
    this.fragment = fragment;
  }
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // Position i indexes items directly, with no offset.
    JSONObject object = fragment.items.get(i);
    if (object != null) {
      // optBoolean gives false when the key is absent, so an item's first tap sets it to true.
      boolean select = object.optBoolean("selct");
      if (select) {
        try {
          object.put("selct", false);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else {
        try {
          object.put("selct", true);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    // Runs even when the item is null.
    fragment.adapter.notifyDataSetChanged();
  }
}
