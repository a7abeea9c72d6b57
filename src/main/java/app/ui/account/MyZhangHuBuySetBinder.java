/*
 * Binds the set-payment-password screen, and its save handler checks the two entries itself. Both
 * fields must be non-empty and equal, and exactly 6 characters long. On success it shows a toast,
 * hands result code 67 with a "success" extra back to the caller and finishes. Otherwise it shows
 * a toast or highlights the warning hint.
 */
package app.ui.account;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuBuySetActivity;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuSetActivity;

import app.activity.helper.HeaderBinding;
import androidx.core.content.ContextCompat;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MyZhangHuBuySetBinder<T extends MyZhangHuBuySetActivity> extends HeaderBinding<T> {

    public MyZhangHuBuySetBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.zhanghuBuySetNewpass = finder.castView(finder.findRequiredView(source, R.id.zhanghu_buy_set_newpass, "field 'zhanghuBuySetNewpass'"), R.id.zhanghu_buy_set_newpass, "field 'zhanghuBuySetNewpass'", EditText.class);
        target.zhanghuBuySetAginpass = finder.castView(finder.findRequiredView(source, R.id.zhanghu_buy_set_aginpass, "field 'zhanghuBuySetAginpass'"), R.id.zhanghu_buy_set_aginpass, "field 'zhanghuBuySetAginpass'", EditText.class);
        target.zhanghuBuySetJinggaoImage = finder.castView(finder.findRequiredView(source, R.id.zhanghu_buy_set_jinggao_image, "field 'zhanghuBuySetJinggaoImage'"), R.id.zhanghu_buy_set_jinggao_image, "field 'zhanghuBuySetJinggaoImage'", ImageView.class);
        target.zhanghuBuySetJinggaoText = finder.castView(finder.findRequiredView(source, R.id.zhanghu_buy_set_jinggao_text, "field 'zhanghuBuySetJinggaoText'"), R.id.zhanghu_buy_set_jinggao_text, "field 'zhanghuBuySetJinggaoText'", TextView.class);
        View view = finder.findRequiredView(source, R.id.zhanghu_buy_set_save, "field 'zhanghuBuySetSave' and method 'onViewClicked'");
        target.zhanghuBuySetSave = finder.castView(view, R.id.zhanghu_buy_set_save, "field 'zhanghuBuySetSave'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MyZhangHuBuySetActivity activity = target;
                String newPass = activity.zhanghuBuySetNewpass.getText().toString();
                String againPass = activity.zhanghuBuySetAginpass.getText().toString();
                String message;
                // If either field is empty, control falls to the "password or confirmation cannot
                // be empty" toast below.
                if (newPass != null && newPass.length() > 0 && againPass != null && againPass.length() > 0) {
                    if (newPass.equals(againPass)) {
                        int length = newPass.length();
                        int againLength = againPass.length();
                        // "123456" in both fields passes. "12345" or "1234567" fails, even when
                        // both fields match.
                        if (length == 6 && againLength == 6) {
                            Toast toast = Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            // The intent only carries the result data. Naming MyZhangHuSetActivity
                            // here does not start that activity.
                            Intent intent = new Intent(activity, MyZhangHuSetActivity.class);
                            intent.putExtra("success", true);
                            // setResult must come before finish so the caller's onActivityResult
                            // sees code 67 with success=true rather than a cancelled result.
                            activity.setResult(67, intent);
                            activity.finish();
                            return;
                        }
                        // Payment password must be exactly 6 characters: highlight the warning hint
                        activity.zhanghuBuySetJinggaoImage.setImageResource(R.mipmap.per_nick_jinggao_select);
                        activity.zhanghuBuySetJinggaoText.setTextColor(ContextCompat.getColor(activity, R.color.gril_end));
                        return;
                    }
                    // This is reached only when both fields are filled but hold different text.
                    message = "输入密码不一致";
                } else {
                    message = "密码或确认密码不能为空";
                }
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
            }
        });
    }
}
