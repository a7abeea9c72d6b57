/*
 * Refreshes the advanced filter panel's configuration view for the given filter item, as a
 * Runnable that can be posted to run later.
 */
package app.activity.helper;

import com.ralteto.app.activities.activity.VideoEditActivity;

import filter.model.FilterItem;

import java.util.ArrayList;

import org.lasque.tusdkdemohelper.tusdk.filter.FilterConfigView;

public class FilterRefreshRunnable implements Runnable {

	public final VideoEditActivity.FilterSelectCallback holder;

	public final FilterItem filterItem;

	public FilterRefreshRunnable(VideoEditActivity.FilterSelectCallback holder, FilterItem filterItem) {

		this.holder = holder;
		this.filterItem = filterItem;
	}

	@Override
	public void run() {

		// Only items whose type has ordinal 3 are handled; any other type makes this a no-op.
		if(filterItem.type.ordinal() == 3) {
			FilterConfigView filterConfigView = holder.activity.advancedFilterView.getFilterConfigView();

			// If the item has no filter or no parameter, an empty list is passed instead of null.
			filterConfigView.o(filterItem,
					filterItem.getFilter() == null || filterItem.getFilter().getParameter() == null
							? new ArrayList<>()
							: filterItem.getFilter().getParameter().values);
		}
	}
}
