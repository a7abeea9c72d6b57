/*
 * Binds the views of a KeChengDialogAdapter.ViewHolder in its constructor, walking eleven required
 * ids on obj through the Finder and casting each to a widget class. Nine of them land in holder
 * fields: text views for title, SkTime, SkTimelong, SkType, money, jie and baoming, a MyListView
 * for SkBeizhu, and an RTextView for baominged. The other two are checked but not kept. Because
 * each lookup throws on a missing id or a wrong class, the layout must contain all eleven, and a
 * failure partway through leaves the later fields unset.
 */
package app.binding.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.infordialog.KeChengDialogAdapter;
import com.ralteto.app.activities.tools.MyListView;
import com.ruffian.library.widget.RTextView;

public class KeChengDialogViewBinder<T extends KeChengDialogAdapter.ViewHolder> implements Unbinder {
    public KeChengDialogViewBinder(T decrypter, Finder finder, Object obj) {
        // title is bound first, so a layout missing it fails before any other field is set.
        View view = finder.findRequiredView(obj, R.id.item_kecheng_infor_dialog_title, "field 'itemKechengInforDialogTitle'");
        decrypter.itemKechengInforDialogTitle = finder.castView(view, R.id.item_kecheng_infor_dialog_title, "field 'itemKechengInforDialogTitle'", TextView.class);
        view = finder.findRequiredView(obj, R.id.item_kecheng_infor_dialog_sk_time, "field 'itemKechengInforDialogSkTime'");
        decrypter.itemKechengInforDialogSkTime = finder.castView(view, R.id.item_kecheng_infor_dialog_sk_time, "field 'itemKechengInforDialogSkTime'", TextView.class);
        view = finder.findRequiredView(obj, R.id.item_kecheng_infor_dialog_sk_timelong, "field 'itemKechengInforDialogSkTimelong'");
        decrypter.itemKechengInforDialogSkTimelong = finder.castView(view, R.id.item_kecheng_infor_dialog_sk_timelong, "field 'itemKechengInforDialogSkTimelong'", TextView.class);
        view = finder.findRequiredView(obj, R.id.item_kecheng_infor_dialog_sk_type, "field 'itemKechengInforDialogSkType'");
        decrypter.itemKechengInforDialogSkType = finder.castView(view, R.id.item_kecheng_infor_dialog_sk_type, "field 'itemKechengInforDialogSkType'", TextView.class);
        view = finder.findRequiredView(obj, R.id.item_kecheng_infor_dialog_sk_beizhu, "field 'itemKechengInforDialogSkBeizhu'");
        // Any widget at this id that is not a MyListView fails the cast here.
        decrypter.itemKechengInforDialogSkBeizhu = finder.castView(view, R.id.item_kecheng_infor_dialog_sk_beizhu, "field 'itemKechengInforDialogSkBeizhu'", MyListView.class);
        // The next two views are looked up and cast only; the holder keeps no fields for them
        view = finder.findRequiredView(obj, R.id.item_kecheng_infor_dialog_sk, "field 'itemKechengInforDialogSk'");
        finder.castView(view, R.id.item_kecheng_infor_dialog_sk, "field 'itemKechengInforDialogSk'", LinearLayout.class);
        // The id ends in a bare underscore while its description does not, so the layout must
        // define the id exactly as written here.
        view = finder.findRequiredView(obj, R.id.item_kecheng_infor_dialog_, "field 'itemKechengInforDialog'");
        finder.castView(view, R.id.item_kecheng_infor_dialog_, "field 'itemKechengInforDialog'", TextView.class);
        view = finder.findRequiredView(obj, R.id.item_kecheng_infor_dialog_money, "field 'itemKechengInforDialogMoney'");
        decrypter.itemKechengInforDialogMoney = finder.castView(view, R.id.item_kecheng_infor_dialog_money, "field 'itemKechengInforDialogMoney'", TextView.class);
        view = finder.findRequiredView(obj, R.id.item_kecheng_infor_dialog_jie, "field 'itemKechengInforDialogJie'");
        decrypter.itemKechengInforDialogJie = finder.castView(view, R.id.item_kecheng_infor_dialog_jie, "field 'itemKechengInforDialogJie'", TextView.class);
        view = finder.findRequiredView(obj, R.id.item_kecheng_infor_dialog_baoming, "field 'itemKechengInforDialogBaoming'");
        decrypter.itemKechengInforDialogBaoming = finder.castView(view, R.id.item_kecheng_infor_dialog_baoming, "field 'itemKechengInforDialogBaoming'", TextView.class);
        view = finder.findRequiredView(obj, R.id.item_kecheng_infor_dialog_baominged, "field 'itemKechengInforDialogBaominged'");
        // baominged is the only RTextView in this holder, while baoming on the line above is a
        // plain TextView, so the two ids need different widget classes.
        decrypter.itemKechengInforDialogBaominged = finder.castView(view, R.id.item_kecheng_infor_dialog_baominged, "field 'itemKechengInforDialogBaominged'", RTextView.class);
    }
}
