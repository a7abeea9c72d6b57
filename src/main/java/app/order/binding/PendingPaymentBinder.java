/*
 * Binds the pending-payment fragment's pull-to-refresh list and its empty-state layout. It also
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
import com.ralteto.app.activities.activity.fragment.dingdan.Fragment_DingDan_DaiFuKuan;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class PendingPaymentBinder<T extends Fragment_DingDan_DaiFuKuan> implements Unbinder {
	public PendingPaymentBinder(final T target, Finder finder, Object obj) {
		// A missing or wrongly typed required view throws at once and aborts binding, so the
		// fields after it stay unset.
		target.dingdanDaifukuanListview = finder.castView(finder.findRequiredView(obj, R.id.dingdan_daifukuan_listview, "field 'dingdanDaifukuanListview'"), R.id.dingdan_daifukuan_listview, "field 'dingdanDaifukuanListview'", PullToRefreshListView.class);
		// This kong_dingdan_gotohome ID is shared with the after-sale and paid binders.
		View view = finder.findRequiredView(obj, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome' and method 'onViewClicked'");
		// Only checks the view's type; the result is not stored
		TextView gotoHomeText = finder.castView(view, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome'", TextView.class);
		// The description string names onViewClicked, but the click starts MainActivity from
		// target.getContext() directly.
		view.setOnClickListener(new DebouncingOnClickListener() {
			// The debouncing listener ignores a tap arriving just after one it handled, so quick
			// repeated taps start MainActivity once.
			@Override
			public void doClick(View view) {
				// Go back to the home screen
				Intent intent = new Intent(target.getContext(), MainActivity.class);
				// The context comes from the fragment at tap time, and the Intent adds no flags or
				// extras.
				target.getContext().startActivity(intent);
			}
		});
		// This field is named with "daizhifu" while the list field above uses "daifukuan", so both
		// names must be kept as they stand.
		target.dingdanDaizhifuKong = finder.castView(finder.findRequiredView(obj, R.id.dingdan_daizhifu_kong, "field 'dingdanDaizhifuKong'"), R.id.dingdan_daizhifu_kong, "field 'dingdanDaizhifuKong'", LinearLayout.class);
	}
}
