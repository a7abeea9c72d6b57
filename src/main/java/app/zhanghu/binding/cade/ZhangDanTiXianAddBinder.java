/*
 * Binds the ZhangDan TiXian add screen after the shared header binding. Two EditTexts and the next
 * button are stored on the activity, while the two RelativeLayout rows are only type-checked. The
 * two rows and the next button all forward taps, with the tapped view, to the activity's
 * onViewClicked, so that one method decides what each of the three does.
 */
package app.zhanghu.binding.cade;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyZhangDanTiIXianAddActivity;

import app.activity.helper.HeaderBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ZhangDanTiXianAddBinder<T extends MyZhangDanTiIXianAddActivity> extends HeaderBinding<T> {

	public ZhangDanTiXianAddBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

		View				view;
		view = finder.findRequiredView(source, R.id.my_zhangdan_add_cade_person_edit, "field 'myZhangdanAddCadePersonEdit'");
        target.myZhangdanAddCadePersonEdit = finder.castView(view,R.id.my_zhangdan_add_cade_person_edit, "field 'myZhangdanAddCadePersonEdit'", EditText.class);
		view = finder.findRequiredView(source, R.id.my_zhangdan_add_cade_person, "field 'myZhangdanAddCadePerson' and method 'onViewClicked'");
        // The row is not stored; it is looked up only to attach the click listener.
        finder.castView(view,R.id.my_zhangdan_add_cade_person, "field 'myZhangdanAddCadePerson'", RelativeLayout.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {target.onViewClicked(p0);}
			});
		view = finder.findRequiredView(source, R.id.my_zhangdan_add_cade_number_text, "field 'myZhangdanAddCadeNumberText'");
        // findRequiredView and castView fail at bind time if the id is missing or its view is not
        // an EditText, so the layout and this field must match.
        target.myZhangdanAddCadeNumberText = finder.castView(view,R.id.my_zhangdan_add_cade_number_text, "field 'myZhangdanAddCadeNumberText'", EditText.class);
		view = finder.findRequiredView(source, R.id.my_zhangdan_add_cade_number, "field 'myZhangdanAddCadeNumber' and method 'onViewClicked'");
        finder.castView(view, R.id.my_zhangdan_add_cade_number, "field 'myZhangdanAddCadeNumber'", RelativeLayout.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {target.onViewClicked(p0);}
			});
		view = finder.findRequiredView(source, R.id.my_zhangdan_add_cade_next, "field 'myZhangdanAddCadeNext' and method 'onViewClicked'");
        // Of the three clickable views, only the next button is also kept on the activity.
        target.myZhangdanAddCadeNext = finder.castView(view, R.id.my_zhangdan_add_cade_next, "field 'myZhangdanAddCadeNext'", TextView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {target.onViewClicked(p0);}
			});
    }
}
