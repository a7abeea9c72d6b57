/*
 * Opens ZhiShiKuInforActivity for a tapped row and passes that record's id string as the "id"
 * extra; the records come from the Fragment_Save_ZhiShiKu held by the ListHandler.
 */
package app.ui.save;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.fragment.my_save.Fragment_Save_ZhiShiKu;
import com.ralteto.app.activities.activity.zhishiku.ZhiShiKuInforActivity;

public class ZhiShiKuItemClickListener implements  AdapterView.OnItemClickListener {
  public final Fragment_Save_ZhiShiKu.ListHandler fragment;

  public ZhiShiKuItemClickListener(Fragment_Save_ZhiShiKu.ListHandler fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
    // One is taken off the position, so row 1 reads records index 0; a record with no id sends an
    // empty string.
    String id = fragment.zhiShiKuFragment.records.get(i - 1).optString("id");
    Intent intent = new Intent(fragment.zhiShiKuFragment.getActivity(), ZhiShiKuInforActivity.class);
    intent.putExtra("id", id);
    fragment.zhiShiKuFragment.getActivity().startActivity(intent);
  }
}
