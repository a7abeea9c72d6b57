/*
 * Binds the RenZheng screen's views onto its activity after the shared header binding. The zheng
 * and fan sides each get an image view and a "nothing" layout stored on the activity, plus a
 * container that is only type-checked but made clickable. The two containers and the commit button
 * all forward their taps to the activity's single onViewClicked. It receives the tapped view, so
 * it can tell which of the three was pressed.
 */
package app.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuRenZhengActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RRelativeLayout;

import app.activity.helper.HeaderBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ZhangHuRenZhengBinder<T extends MyZhangHuRenZhengActivity> extends HeaderBinding<T> {

	public ZhangHuRenZhengBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

		View				view;
		view = finder.findRequiredView(source, R.id.zhanghu_renzheng_id_zheng_image, "field 'zhanghuRenzhengIdZhengImage'");
        // castView fails at bind time if the view is not a ShapeImageView, so the layout and the
        // field type must change together.
        target.zhanghuRenzhengIdZhengImage = finder.castView(view,R.id.zhanghu_renzheng_id_zheng_image, "field 'zhanghuRenzhengIdZhengImage'", ShapeImageView.class);
		view = finder.findRequiredView(source, R.id.zhanghu_renzheng_id_zheng_nothing, "field 'zhanghuRenzhengIdZhengNothing'");
        target.zhanghuRenzhengIdZhengNothing = finder.castView(view, R.id.zhanghu_renzheng_id_zheng_nothing, "field 'zhanghuRenzhengIdZhengNothing'", LinearLayout.class);
		view = finder.findRequiredView(source, R.id.zhanghu_renzheng_id_zheng, "field 'zhanghuRenzhengIdZheng' and method 'onViewClicked'");
        // The cast result is dropped: the container is needed only to attach the click listener
        // below, so the activity keeps no field for it.
        finder.castView(view,R.id.zhanghu_renzheng_id_zheng, "field 'zhanghuRenzhengIdZheng'", RRelativeLayout.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {target.onViewClicked(p0);}
			});
		view = finder.findRequiredView(source, R.id.zhanghu_renzheng_id_fan_image, "field 'zhanghuRenzhengIdFanImage'");
        target.zhanghuRenzhengIdFanImage = finder.castView(view, R.id.zhanghu_renzheng_id_fan_image, "field 'zhanghuRenzhengIdFanImage'", ShapeImageView.class);
		view = finder.findRequiredView(source, R.id.zhanghu_renzheng_id_fan_nothing, "field 'zhanghuRenzhengIdFanNothing'");
        target.zhanghuRenzhengIdFanNothing = finder.castView(view, R.id.zhanghu_renzheng_id_fan_nothing, "field 'zhanghuRenzhengIdFanNothing'", LinearLayout.class);
		view = finder.findRequiredView(source, R.id.zhanghu_renzheng_id_fan, "field 'zhanghuRenzhengIdFan' and method 'onViewClicked'");
        finder.castView(view ,R.id.zhanghu_renzheng_id_fan, "field 'zhanghuRenzhengIdFan'", RRelativeLayout.class);
		// Same handler as the zheng container; onViewClicked must branch on the view it receives.
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {target.onViewClicked(p0);}
			});
		view = finder.findRequiredView(source, R.id.zhanghu_renzheng_id_commit, "field 'zhanghuRenzhengIdCommit' and method 'onViewClicked'");
        // Unlike the two containers, commit is stored as well as clickable, so the activity can
        // reach it outside the click path.
        target.zhanghuRenzhengIdCommit = finder.castView(view,R.id.zhanghu_renzheng_id_commit,"field 'zhanghuRenzhengIdCommit'", TextView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {target.onViewClicked(p0);}
			});
    }

}
