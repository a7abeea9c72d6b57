/*
 * Binds the after-sale orders fragment's pull-to-refresh list and its empty-state layout. It also
 * makes the go-home text view open MainActivity when tapped.
 */
package app.order.binding;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.fragment.dingdan.Fragment_DingDan_ShouHou;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class AfterSaleBinder<T extends Fragment_DingDan_ShouHou> implements Unbinder {
	public AfterSaleBinder(final T target, Finder finder, Object obj) {
		// Each required lookup throws if its ID is absent or has the wrong type, so a failure
		// stops binding and leaves later fields unset.
		target.dingdanShouhouListview = finder.castView(finder.findRequiredView(obj, R.id.dingdan_shouhou_listview, "field 'dingdanShouhouListview'"), R.id.dingdan_shouhou_listview, "field 'dingdanShouhouListview'", PullToRefreshListView.class);
		// The paid and pending-payment binders look up this same kong_dingdan_gotohome ID.
		View view = finder.findRequiredView(obj, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome' and method 'onViewClicked'");
		// Only checks the view's type; the result is not stored
		TextView gotoHomeText = finder.castView(view, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome'", TextView.class);
		// The description names onViewClicked, but the click starts MainActivity from
		// target.getContext() directly.
		view.setOnClickListener(new DebouncingOnClickListener() {
			// The debouncing listener drops a tap that arrives right after one it handled, so a
			// fast double tap starts one activity.
			@Override
			public void doClick(View view) {
				// Go back to the home screen
				Intent intent = new Intent(target.getContext(), MainActivity.class);
				// The fragment's context is read at tap time, not at bind time, and the Intent
				// carries no flags or extras.
				target.getContext().startActivity(intent);
			}
		});
		target.dingdanShouhouKong = finder.castView(finder.findRequiredView(obj, R.id.dingdan_shouhou_kong, "field 'dingdanShouhouKong'"), R.id.dingdan_shouhou_kong, "field 'dingdanShouhouKong'", LinearLayout.class);
	}
}
