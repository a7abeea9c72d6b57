/*
 * Fills a KeChengInforJuanAdapter.ViewHolder with its five views when it is constructed, finding
 * each on object through the Finder and casting it: type to RTextView, and money, usemoney,
 * usedate and sure to TextView. All five lookups are required, so a row layout that is missing an
 * id or uses another widget class throws during construction. The ids and field names match those
 * bound for JiGouInforJuanAdapter's holder, so a single row layout serves both binders.
 */
package app.binding.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.infordialog.KeChengInforJuanAdapter;
import com.ruffian.library.widget.RTextView;

public class KeChengInforJuanViewBinder<T extends KeChengInforJuanAdapter.ViewHolder> implements Unbinder {
    public KeChengInforJuanViewBinder(T proxy, Finder finder, Object object) {
        View view = finder.findRequiredView(object, R.id.kecheng_informetion_juan_type, "field 'kechengInformetionJuanType'");
        // type is cast to RTextView, so a plain TextView at this id throws.
        proxy.kechengInformetionJuanType = finder.castView(view, R.id.kecheng_informetion_juan_type, "field 'kechengInformetionJuanType'", RTextView.class);
        view = finder.findRequiredView(object, R.id.kecheng_informetion_juan_money, "field 'kechengInformetionJuanMoney'");
        proxy.kechengInformetionJuanMoney = finder.castView(view, R.id.kecheng_informetion_juan_money, "field 'kechengInformetionJuanMoney'", TextView.class);
        view = finder.findRequiredView(object, R.id.kecheng_informetion_juan_usemoney, "field 'kechengInformetionJuanUsemoney'");
        proxy.kechengInformetionJuanUsemoney = finder.castView(view, R.id.kecheng_informetion_juan_usemoney, "field 'kechengInformetionJuanUsemoney'", TextView.class);
        view = finder.findRequiredView(object, R.id.kecheng_informetion_juan_usedate, "field 'kechengInformetionJuanUsedate'");
        proxy.kechengInformetionJuanUsedate = finder.castView(view, R.id.kecheng_informetion_juan_usedate, "field 'kechengInformetionJuanUsedate'", TextView.class);
        view = finder.findRequiredView(object, R.id.kecheng_informetion_juan_sure, "field 'kechengInformetionJuanSure'");
        proxy.kechengInformetionJuanSure = finder.castView(view, R.id.kecheng_informetion_juan_sure, "field 'kechengInformetionJuanSure'", TextView.class);
    }
}
