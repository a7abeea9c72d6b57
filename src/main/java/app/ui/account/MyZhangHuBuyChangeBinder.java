/*
 * Binds the password change screen's views to fields on the activity and attaches a debounced
 * click handler to the save view. The superclass binds the header first, then each required view
 * is looked up by id, cast to its widget type and stored on the target. On each click the handler
 * checks the three inputs in order: none empty, new equals repeat, then a length of 6 to 16. Only
 * when all three pass does it call changePassword, show a centred toast and finish the activity.
 */
package app.ui.account;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuBuyChangeActivity;

import app.activity.helper.HeaderBinding;
import androidx.core.content.ContextCompat;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * The type bound lets the binder assign the activity's view fields directly and call its
 * changePassword method.
 */
public class MyZhangHuBuyChangeBinder<T extends MyZhangHuBuyChangeActivity> extends HeaderBinding<T> {

    public MyZhangHuBuyChangeBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredView fails at bind time if the id is absent from the layout; the quoted text
        // names the field in that failure message.
        target.zhanghuBuyChangeOld = finder.castView(finder.findRequiredView(source, R.id.zhanghu_buy_change_old, "field 'zhanghuBuyChangeOld'"), R.id.zhanghu_buy_change_old, "field 'zhanghuBuyChangeOld'", EditText.class);
        target.zhanghuBuyChangeNew = finder.castView(finder.findRequiredView(source, R.id.zhanghu_buy_change_new, "field 'zhanghuBuyChangeNew'"), R.id.zhanghu_buy_change_new, "field 'zhanghuBuyChangeNew'", EditText.class);
        target.zhanghuBuyChangeAgin = finder.castView(finder.findRequiredView(source, R.id.zhanghu_buy_change_agin, "field 'zhanghuBuyChangeAgin'"), R.id.zhanghu_buy_change_agin, "field 'zhanghuBuyChangeAgin'", EditText.class);
        target.zhanghuBuyChangeJinggaoImage = finder.castView(finder.findRequiredView(source, R.id.zhanghu_buy_change_jinggao_image, "field 'zhanghuBuyChangeJinggaoImage'"), R.id.zhanghu_buy_change_jinggao_image, "field 'zhanghuBuyChangeJinggaoImage'", ImageView.class);
        target.zhanghuBuyChangeJinggaoText = finder.castView(finder.findRequiredView(source, R.id.zhanghu_buy_change_jinggao_text, "field 'zhanghuBuyChangeJinggaoText'"), R.id.zhanghu_buy_change_jinggao_text, "field 'zhanghuBuyChangeJinggaoText'", TextView.class);
        // A single lookup serves both the field and the click listener, which is why its
        // description names both.
        View view = finder.findRequiredView(source, R.id.zhanghu_buy_change_save, "field 'zhanghuBuyChangeSave' and method 'onViewClicked'");
        target.zhanghuBuyChangeSave = finder.castView(view, R.id.zhanghu_buy_change_save, "field 'zhanghuBuyChangeSave'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run the save
        // path twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MyZhangHuBuyChangeActivity activity = target;
                // Text is read on each click, so the handler always checks what is currently
                // typed.
                String oldPass = activity.zhanghuBuyChangeOld.getText().toString();
                String newPass = activity.zhanghuBuyChangeNew.getText().toString();
                String againPass = activity.zhanghuBuyChangeAgin.getText().toString();
                String message;
                if (oldPass != null && oldPass.length() > 0 && newPass != null && newPass.length() > 0
                        && againPass != null && againPass.length() > 0) {
                    if (newPass.equals(againPass)) {
                        int length = newPass.length();
                        // Bounds are inclusive: 5 or 17 characters fail, while 6 and 16 pass.
                        if (length >= 6 && length <= 16) {
                            // The return after finish skips the shared failure toast below.
                            activity.changePassword();
                            Toast toast = Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            activity.finish();
                            return;
                        }
                        // Length out of range: highlight the warning hint
                        activity.zhanghuBuyChangeJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                        activity.zhanghuBuyChangeJinggaoText.setTextColor(ContextCompat.getColor(activity, R.color.gril_end));
                        // This failure shows no toast, only the recoloured hint, and nothing in
                        // this handler restores the hint's normal look.
                        return;
                    }
                    message = "输入密码不一致";
                } else {
                    message = "密码不能为空";
                }
                // A single toast serves both the empty-field and the mismatch messages, centred
                // vertically like the success toast.
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
    }
}
