/*
 * Assigns the five views of a BaoMingYouHuiAdapter.ViewHolder when it is constructed, each found
 * on object through the Finder and cast to its field's class. The type view is an RTextView,
 * money, usemoney and usedate are text views, and select is an ImageView. The lookups run in order
 * and each is required, so the first id missing from the item layout, or a view of the wrong
 * class, throws and ends the binding there.
 */
package app.binding.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.infordialog.BaoMingYouHuiAdapter;
import com.ruffian.library.widget.RTextView;

public class BaoMingYouHuiViewBinder<T extends BaoMingYouHuiAdapter.ViewHolder> implements Unbinder {
    public BaoMingYouHuiViewBinder(T registrant, Finder finder, Object object) {
        View view = finder.findRequiredView(object, R.id.dialog_baoming_youhui_type, "field 'dialogBaomingYouhuiType'");
        // The type view must be an RTextView rather than a plain TextView, or castView throws.
        registrant.dialogBaomingYouhuiType = finder.castView(view, R.id.dialog_baoming_youhui_type, "field 'dialogBaomingYouhuiType'", RTextView.class);
        view = finder.findRequiredView(object, R.id.dialog_baoming_youhui_money, "field 'dialogBaomingYouhuiMoney'");
        registrant.dialogBaomingYouhuiMoney = finder.castView(view, R.id.dialog_baoming_youhui_money, "field 'dialogBaomingYouhuiMoney'", TextView.class);
        view = finder.findRequiredView(object, R.id.dialog_baoming_youhui_usemoney, "field 'dialogBaomingYouhuiUsemoney'");
        registrant.dialogBaomingYouhuiUsemoney = finder.castView(view, R.id.dialog_baoming_youhui_usemoney, "field 'dialogBaomingYouhuiUsemoney'", TextView.class);
        view = finder.findRequiredView(object, R.id.dialog_baoming_youhui_usedate, "field 'dialogBaomingYouhuiUsedate'");
        registrant.dialogBaomingYouhuiUsedate = finder.castView(view, R.id.dialog_baoming_youhui_usedate, "field 'dialogBaomingYouhuiUsedate'", TextView.class);
        view = finder.findRequiredView(object, R.id.dialog_baoming_youhui_select, "field 'dialogBaomingYouhuiSelect'");
        registrant.dialogBaomingYouhuiSelect = finder.castView(view, R.id.dialog_baoming_youhui_select, "field 'dialogBaomingYouhuiSelect'", ImageView.class);
    }
}
