/*
 * Binds the paid orders fragment's pull-to-refresh list and its empty-state layout. It also makes
 * the go-home text view open MainActivity when tapped.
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
import com.ralteto.app.activities.activity.fragment.dingdan.Fragment_DingDan_YiFuKuan;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class PaidOrderBinder<T extends Fragment_DingDan_YiFuKuan> implements Unbinder {
	public PaidOrderBinder(final T target, Finder finder, Object obj) {
		// Any required view that is missing or has the wrong type throws, which stops binding
		// before the later fields are set.
		target.dingdanYizhifuListview = finder.castView(finder.findRequiredView(obj, R.id.dingdan_yizhifu_listview, "field 'dingdanYizhifuListview'"), R.id.dingdan_yizhifu_listview, "field 'dingdanYizhifuListview'", PullToRefreshListView.class);
		// The after-sale and pending-payment binders use the same ID for their go-home view.
		View view = finder.findRequiredView(obj, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome' and method 'onViewClicked'");
		// Only checks the view's type; the result is not stored
		TextView gotoHomeText = finder.castView(view, R.id.kong_dingdan_gotohome, "field 'kongDingdanGotohome'", TextView.class);
		// The description names onViewClicked, but the click starts MainActivity from
		// target.getContext() directly.
		view.setOnClickListener(new DebouncingOnClickListener() {
			// Taps that come right after a handled one are dropped by the debouncing listener, so
			// a fast double tap opens a single MainActivity.
			@Override
			public void doClick(View view) {
				// Go back to the home screen
				Intent intent = new Intent(target.getContext(), MainActivity.class);
				// The context is fetched when tapped, and the Intent has no flags or extras.
				target.getContext().startActivity(intent);
			}
		});
		target.dingdanYizhifuKong = finder.castView(finder.findRequiredView(obj, R.id.dingdan_yizhifu_kong, "field 'dingdanYizhifuKong'"), R.id.dingdan_yizhifu_kong, "field 'dingdanYizhifuKong'", LinearLayout.class);
	}
}
