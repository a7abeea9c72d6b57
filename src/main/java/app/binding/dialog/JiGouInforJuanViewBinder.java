/*
 * Populates a JiGouInforJuanAdapter.ViewHolder's five views from the Finder in its constructor,
 * each looked up on objectId: type as an RTextView, and money, usemoney, usedate and sure as text
 * views. Each lookup is required and each cast is checked, so an item layout that is missing an
 * id, or holds another widget class, throws before the holder is used. The ids and field names
 * match KeChengInforJuanViewBinder, so one row layout satisfies both binders.
 */
package app.binding.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.infordialog.JiGouInforJuanAdapter;
import com.ruffian.library.widget.RTextView;

public class JiGouInforJuanViewBinder<T extends JiGouInforJuanAdapter.ViewHolder> implements Unbinder {
    public JiGouInforJuanViewBinder(T invoker, Finder finder, Object objectId) {
        View view = finder.findRequiredView(objectId, R.id.kecheng_informetion_juan_type, "field 'kechengInformetionJuanType'");
        invoker.kechengInformetionJuanType = finder.castView(view, R.id.kecheng_informetion_juan_type, "field 'kechengInformetionJuanType'", RTextView.class);
        view = finder.findRequiredView(objectId, R.id.kecheng_informetion_juan_money, "field 'kechengInformetionJuanMoney'");
        invoker.kechengInformetionJuanMoney = finder.castView(view, R.id.kecheng_informetion_juan_money, "field 'kechengInformetionJuanMoney'", TextView.class);
        view = finder.findRequiredView(objectId, R.id.kecheng_informetion_juan_usemoney, "field 'kechengInformetionJuanUsemoney'");
        invoker.kechengInformetionJuanUsemoney = finder.castView(view, R.id.kecheng_informetion_juan_usemoney, "field 'kechengInformetionJuanUsemoney'", TextView.class);
        view = finder.findRequiredView(objectId, R.id.kecheng_informetion_juan_usedate, "field 'kechengInformetionJuanUsedate'");
        invoker.kechengInformetionJuanUsedate = finder.castView(view, R.id.kecheng_informetion_juan_usedate, "field 'kechengInformetionJuanUsedate'", TextView.class);
        // sure is bound as a plain TextView, so any TextView subclass at this id passes the cast.
        view = finder.findRequiredView(objectId, R.id.kecheng_informetion_juan_sure, "field 'kechengInformetionJuanSure'");
        invoker.kechengInformetionJuanSure = finder.castView(view, R.id.kecheng_informetion_juan_sure, "field 'kechengInformetionJuanSure'", TextView.class);
    }
}
