/*
 * A six-cell code entry view for the phone login screen. It inflates six RTextView cells and an
 * EditText, and codeList holds the entered characters in order. refreshDisplay copies codeList
 * into the cells and blanks any cell past the end of the list. When the list holds exactly six
 * entries, it passes the joined code to the LoginPhoneGetCodeActivity reached through the
 * installed listener. Depending on the activity's state, that activity either verifies the code at
 * once or updates the login button. Both constructors store context and then call initViews, which
 * must run before anything reads the cell fields.
 */
package com.ralteto.app.activities.tools.code;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.login.LoginPhoneGetCodeActivity;
import com.ruffian.library.widget.RTextView;

import app.ui.login.GetCodeListener;
import app.listeners.code.LoginCodeFocusRunnable;
import app.listeners.code.LoginCodeInputWatcher;
import app.listeners.code.LoginCodeKeyListener;
import app.listeners.code.LoginSendCodeListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class LoginCode extends RelativeLayout {

    public EditText codeEditText; // 获取焦点

    /**
     * Entries map by index to the six cells and are joined in order by getPhoneCode. Only the
     * first six are ever displayed.
     */
    public List<String> codeList = new ArrayList<>(); // 存储输入的验证码

    public void setOnInputListener(LoginInputListener onInputListener) {
        this.inputListener = onInputListener;
    }

    /**
     * Null until setOnInputListener is called. While it is null, refreshDisplay updates only the
     * cells.
     */
    public LoginInputListener inputListener; // 监听接口

    public RTextView digitOne, digitTwo, digitThree, digitFour, digitFive, digitSix;

    public LinearLayout backLayout; // 返回

    public InputMethodManager inputMethodManager;

    /**
     * Assigned by the constructors before initViews, which needs it for the input method service
     * lookup and the inflater.
     */
    public Context context;

    /**
     * 获取到输入框
     * @return 输入框
     */
    public EditText getEt_code() {
        return codeEditText;
    }

    /**
     * 获取到输入的验证码
     * @return 输入的验证码
     */
    public String getPhoneCode() {
        // Joins entries with no separator, e.g. ["1","2","3"] gives "123". An empty list gives an
        // empty string.
        StringBuilder code = new StringBuilder();
        for (String s : codeList) {
            code.append(s);
        }
        return code.toString();
    }

    /**
     * 为外部提供设置输入框的方法
     * @param codeEditText 输入框
     */
    public void setEt_code(EditText codeEditText) {
        // Replaces only this field. The watcher and key listener added in initViews stay on the
        // EditText that was inflated.
        this.codeEditText = codeEditText;
    }

    /**
     * 输入验证码监听
     */
    public interface LoginInputListener {}

    /**
     * 初始化组件
     */
    public final void initViews() {
        // Must run after context is assigned, since both the service lookup and the inflater use
        // it.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflating with this view as root attaches the layout to this RelativeLayout and returns
        // this view, so the lookups below search the attached children.
        View codeView = LayoutInflater.from(context).inflate(R.layout.login_code, this);

        this.backLayout = (LinearLayout) codeView.findViewById(R.id.login_code_back);
        this.digitOne = (RTextView) codeView.findViewById(R.id.login_code_one);
        this.digitTwo = (RTextView) codeView.findViewById(R.id.login_code_two);
        this.digitThree = (RTextView) codeView.findViewById(R.id.login_code_three);
        this.digitFour = (RTextView) codeView.findViewById(R.id.login_code_four);
        this.digitFive = (RTextView) codeView.findViewById(R.id.login_code_five);
        this.digitSix = (RTextView) codeView.findViewById(R.id.login_code_six);
        this.codeEditText = (EditText) codeView.findViewById(R.id.login_code);

        backLayout.setOnClickListener(new LoginSendCodeListener(this));

        // The text watcher and key listener are both given this instance rather than the EditText
        // alone.
        codeEditText.addTextChangedListener(new LoginCodeInputWatcher(this));
        codeEditText.setOnKeyListener(new LoginCodeKeyListener(this));
    }

    // 更新显示
    public static void refreshDisplay(LoginCode loginCode) {

        // Cells default to empty, so a shorter list clears the trailing cells. For example, with
        // three entries, cells four to six become blank.
        String digitOneText = "";
        String digitTwoText = "";
        String digitThreeText = "";
        String digitFourText = "";
        String digitFiveText = "";
        String digitSixText = "";

        if (loginCode.codeList.size() >= 1)
            digitOneText = loginCode.codeList.get(0);
        if (loginCode.codeList.size() >= 2)
            digitTwoText = loginCode.codeList.get(1);
        if (loginCode.codeList.size() >= 3)
            digitThreeText = loginCode.codeList.get(2);
        if (loginCode.codeList.size() >= 4)
            digitFourText = loginCode.codeList.get(3);
        if (loginCode.codeList.size() >= 5)
            digitFiveText = loginCode.codeList.get(4);
        if (loginCode.codeList.size() >= 6)
            digitSixText = loginCode.codeList.get(5);

        loginCode.digitOne.setText(digitOneText);
        loginCode.digitTwo.setText(digitTwoText);
        loginCode.digitThree.setText(digitThreeText);
        loginCode.digitFour.setText(digitFourText);
        loginCode.digitFive.setText(digitFiveText);
        loginCode.digitSix.setText(digitSixText);

        // With no listener, or any size other than exactly six (a seventh entry included), only
        // the cells change.
        if (loginCode.inputListener != null) {
            if (loginCode.codeList.size() == 6) {
                // 六位输入完成：延时处理输入框，再提交验证码或更新登录按钮
                LoginInputListener listener = loginCode.inputListener;
                String phoneCode = loginCode.getPhoneCode();
                // LoginInputListener declares no methods, so the listener is cast to
                // GetCodeListener to reach the activity. Any other implementation set here throws
                // ClassCastException once six entries arrive.
                GetCodeListener getCodeListener = (GetCodeListener) listener;
                // The view handled below is the activity's loginPhoneGetcodeInput, which is read
                // from the activity and not taken from the loginCode argument.
                LoginCode codeInput = getCodeListener.activity.loginPhoneGetcodeInput;
                if (codeInput.inputMethodManager != null) {
                    EditText editText = codeInput.codeEditText;
                    if (editText != null) {
                        // Posting with a 200 ms delay makes the runnable run on the UI thread
                        // after this refresh and the text change that triggered it have returned.
                        editText.postDelayed(new LoginCodeFocusRunnable(codeInput), 200L);
                    }
                }
                LoginPhoneGetCodeActivity activity = getCodeListener.activity;
                // The joined code is stored on the activity before either branch, so it is
                // recorded even when verification does not start.
                activity.code = phoneCode;
                // Only state 2 submits the code directly. Every other state only updates the login
                // button background.
                if (activity.state == 2) {
                    activity.verifyCode(phoneCode);
                } else {
                    LoginPhoneGetCodeActivity buttonActivity = getCodeListener.activity;
                    TextView loginButton = buttonActivity.loginPhoneGetcodeLogin;
                    int background;
                    // This branch is reached only with six entries, so the code is empty only if
                    // every entry is an empty string.
                    if (phoneCode != null && phoneCode.length() > 0)
                        background = R.drawable.button_click;
                    else
                        background = R.drawable.button_noclick;
                    loginButton.setBackground(ContextCompat.getDrawable(buttonActivity, background));
                }
            }
        }
    }

    /**
     * Both constructors set context first and then call initViews, which depends on it.
     */
    public LoginCode(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public LoginCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

}
