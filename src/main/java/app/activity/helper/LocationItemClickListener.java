/*
 * Handles a click on a location row: it marks that row active and every other row inactive, copies
 * the row's values into the activity and redraws the list. The position is fixed when the listener
 * is created.
 */
package app.activity.helper;

import android.util.Log;
import android.view.View;

import app.data.model.ScheduleInfo;

import com.ralteto.app.activities.activity.LocationListAdapter;

public class LocationItemClickListener implements View.OnClickListener {

	public final LocationListAdapter adapter;

	public final int position;

	public LocationItemClickListener(LocationListAdapter adapter, int position) {

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// Every item is visited, so exactly one item ends active if position is in range, and none
		// if it is not.
		for(int i = 0; i < adapter.locations.size(); i++) {

			ScheduleInfo info = adapter.locations.get(i);

			if(i == position) {
				info.active = true;

				// Latitude comes from the item's title and longitude from its subtitle; appending
				// an empty string turns a null into the text null.
				adapter.activity.latitude = info.title + "";
				adapter.activity.longitude = info.subtitle + "";
				adapter.activity.address = info.teacher;

				Log.e("location", "定位省=" + adapter.activity.province
						+ "，定位城市=" + adapter.activity.city
						+ ",定位区=" + adapter.activity.district
						+ ",定位维度=" + adapter.activity.latitude
						+ ",定位精度=" + adapter.activity.longitude
						+ ",手动选中的地址=" + adapter.activity.address);
			}
			else {
				info.active = false;
			}
		}

		// The whole list is refreshed, so both the old and the new selection are redrawn.
		adapter.notifyDataSetChanged();
	}
}
