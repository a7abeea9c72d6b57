package app.ui.account;

import android.view.Gravity;
import android.widget.Toast;

import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuForgetCodeActivity;
import com.ralteto.app.activities.tools.code.PhoneCode;

/**
 * Handles the phone-verification code input on the forgot-code screen. A complete code of any
 * value shows a centred success toast, and the activity's timerHandler then gets message 2.
 */
public class PhoneCodeListener implements PhoneCode.PhoneInputListener {

    public final MyZhangHuForgetCodeActivity activity;

    public PhoneCodeListener(MyZhangHuForgetCodeActivity activity) {
        this.activity = activity;
    }


    /**
     * Nothing happens while the code is only partly entered. No toast is shown and no message is
     * sent.
     */
    @Override
    public void onCodeIncomplete() {

    }

    @Override
    public void onCodeComplete(String code) {
        Toast toast = Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Message 2 returns 68 with iscolse, so the phone-entry screen closes too.
        activity.timerHandler.sendEmptyMessage(2);
    }
}
