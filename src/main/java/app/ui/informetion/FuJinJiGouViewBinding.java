/*
 * Binds the nearby-institution screen's views into FuJinJiGouActivity in the ButterKnife style.
 * The base HeaderBinding binds the shared header first; each required view is then looked up by
 * id, checked against its expected class and stored in a field of the target. Six views (search
 * box, area tab, type tab, the two confirm buttons and the location icon) get debounced click
 * listeners that all call target.onViewClicked, so that method has to tell them apart by the
 * clicked view. The description strings only appear in the error raised when a view is missing or
 * has the wrong type.
 */
package app.ui.informetion;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.FuJinJiGouActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class FuJinJiGouViewBinding<T extends FuJinJiGouActivity> extends HeaderBinding<T> {
    public FuJinJiGouViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredView fails immediately if the layout has no view with this id, so binding
        // never leaves a field null.
        View source1 = finder.findRequiredView(source, R.id.fujin_jigou_search, "field 'homeSearchEdit' and method 'onViewClicked'");
        // The cast result is not kept in a field; the call only checks that the view is a
        // TextView.
        TextView searchView = finder.castView(source1, R.id.fujin_jigou_search, "field 'homeSearchEdit'", TextView.class);
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, which keeps double taps from running onViewClicked twice.
        source1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The area tab's title, arrow and underline view are bound as separate fields so the
        // activity can restyle each part when the tab is toggled.
        target.fujinJigouQuyuTitle = finder.castView(finder.findRequiredView(source, R.id.fujin_jigou_quyu_title, "field 'fujinJigouQuyuTitle'"), R.id.fujin_jigou_quyu_title, "field 'fujinJigouQuyuTitle'", TextView.class);
        target.fujinJigouQuyuSanjiao = finder.castView(finder.findRequiredView(source, R.id.fujin_jigou_quyu_sanjiao, "field 'fujinJigouQuyuSanjiao'"), R.id.fujin_jigou_quyu_sanjiao, "field 'fujinJigouQuyuSanjiao'", ImageView.class);
        // No class is checked here, so any view type is accepted for this underline.
        target.fujinJigouQuyuView = finder.findRequiredView(source, R.id.fujin_jigou_quyu_view, "field 'fujinJigouQuyuView'");
        // The area tab's container is the click target, not its title or arrow.
        View source2 = finder.findRequiredView(source, R.id.fujin_jigou_quyu, "field 'fujinJigouQuyu' and method 'onViewClicked'");
        LinearLayout quyuLayout = finder.castView(source2, R.id.fujin_jigou_quyu, "field 'fujinJigouQuyu'", LinearLayout.class);
        source2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The type tab repeats the area tab's pattern: title, arrow, underline and then the
        // clickable container.
        target.fujinJigouLeixingTitle = finder.castView(finder.findRequiredView(source, R.id.fujin_jigou_leixing_title, "field 'fujinJigouLeixingTitle'"), R.id.fujin_jigou_leixing_title, "field 'fujinJigouLeixingTitle'", TextView.class);
        target.fujinJigouLeixingSanjiao = finder.castView(finder.findRequiredView(source, R.id.fujin_jigou_leixing_sanjiao, "field 'fujinJigouLeixingSanjiao'"), R.id.fujin_jigou_leixing_sanjiao, "field 'fujinJigouLeixingSanjiao'", ImageView.class);
        target.fujinJigouLeixingView = finder.findRequiredView(source, R.id.fujin_jigou_leixing_view, "field 'fujinJigouLeixingView'");
        View source3 = finder.findRequiredView(source, R.id.fujin_jigou_leixing, "field 'fujinJigouLeixing' and method 'onViewClicked'");
        LinearLayout leixingLayout = finder.castView(source3, R.id.fujin_jigou_leixing, "field 'fujinJigouLeixing'", LinearLayout.class);
        source3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The result list must be a PullToRefreshListView, or the cast check fails at bind time.
        target.fujinJigouList = finder.castView(finder.findRequiredView(source, R.id.fujin_jigou_list, "field 'fujinJigouList'"), R.id.fujin_jigou_list, "field 'fujinJigouList'", PullToRefreshListView.class);
        // Grid of area choices inside the area panel, which is confirmed by the select_sure button
        // bound next.
        target.fujinJigouSelectGridview = finder.castView(finder.findRequiredView(source, R.id.fujin_jigou_select_gridview, "field 'fujinJigouSelectGridview'"), R.id.fujin_jigou_select_gridview, "field 'fujinJigouSelectGridview'", GridView.class);
        View source4 = finder.findRequiredView(source, R.id.fujin_jigou_select_sure, "field 'fujinJigouSelectSure' and method 'onViewClicked'");
        TextView selectSureView = finder.castView(source4, R.id.fujin_jigou_select_sure, "field 'fujinJigouSelectSure'", TextView.class);
        source4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The location icon also routes through onViewClicked, with its own view id.
        View source5 = finder.findRequiredView(source, R.id.fujin_jigou_location, "field 'fujinJigouLocation' and method 'onViewClicked'");
        ImageView locationView = finder.castView(source5, R.id.fujin_jigou_location, "field 'fujinJigouLocation'", ImageView.class);
        source5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Layout that the activity can show when there are no results to list.
        target.fujinJigouKong = finder.castView(finder.findRequiredView(source, R.id.fujin_jigou_kong, "field 'fujinJigouKong'"), R.id.fujin_jigou_kong, "field 'fujinJigouKong'", RelativeLayout.class);
        // Panel holding the area grid and its confirm button.
        target.fujinJigouSelectQuyu = finder.castView(finder.findRequiredView(source, R.id.fujin_jigou_select_quyu, "field 'fujinJigouSelectQuyu'"), R.id.fujin_jigou_select_quyu, "field 'fujinJigouSelectQuyu'", LinearLayout.class);
        target.fujinJigouSelectTypeGridview = finder.castView(finder.findRequiredView(source, R.id.fujin_jigou_select_type_gridview, "field 'fujinJigouSelectTypeGridview'"), R.id.fujin_jigou_select_type_gridview, "field 'fujinJigouSelectTypeGridview'", GridView.class);
        // Confirm button for the type panel; it shares onViewClicked with every other clickable
        // view here.
        View source6 = finder.findRequiredView(source, R.id.fujin_jigou_select_type_sure, "field 'fujinJigouSelectTypeSure' and method 'onViewClicked'");
        TextView selectTypeSureView = finder.castView(source6, R.id.fujin_jigou_select_type_sure, "field 'fujinJigouSelectTypeSure'", TextView.class);
        source6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The type panel is bound last; the order of lookups does not matter, since each one reads
        // only from the source.
        target.fujinJigouSelectType = finder.castView(finder.findRequiredView(source, R.id.fujin_jigou_select_type, "field 'fujinJigouSelectType'"), R.id.fujin_jigou_select_type, "field 'fujinJigouSelectType'", LinearLayout.class);
    }
}
