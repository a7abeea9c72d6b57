/*
 * A six-cell code entry view built on the zhifu_code layout. Once six characters are entered, it
 * shows a centered toast and schedules a message on an activity's handler. codeList holds the
 * entered characters, and refreshDisplay writes them into the six RTextView cells. When a listener
 * is set and the list holds exactly six entries, refreshDisplay reaches the activity through that
 * listener, which must be a ZhiFuCodeListener. Its listener interface declares no methods, so that
 * cast is the only link to the activity. Both constructors store context and then call initViews.
 */
package com.ralteto.app.activities.tools.code;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralteto.app.activities.R;
import com.ruffian.library.widget.RTextView;

import app.ui.account.ZhiFuCodeListener;
import app.listeners.code.ZhiFuCodeInputWatcher;
import app.listeners.code.ZhiFuCodeKeyListener;
import app.listeners.code.ZhiFuCodeSendListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class ZhiFuCode extends RelativeLayout {

    public EditText codeEditText; // 获取焦点

    /**
     * Because ZhiFuInputListener has no methods, refreshDisplay casts this field to
     * ZhiFuCodeListener. Any other implementation throws ClassCastException when six entries
     * arrive.
     */
    public ZhiFuInputListener inputListener; // 监听接口

    /**
     * Read by index for the cells and joined by getPhoneCode. Completion handling runs only when
     * it holds exactly six entries.
     */
    public List<String> codeList = new ArrayList<>(); // 存储输入的验证码

    public RTextView digitOne, digitTwo, digitThree, digitFour, digitFive, digitSix;

    public LinearLayout backLayout; // 返回

    public Context context;

    public InputMethodManager inputMethodManager;

    /**
     * 输入验证码监听
     * @param onInputListener 监听器
     */
    public void setOnInputListener(ZhiFuInputListener onInputListener) {
        this.inputListener = onInputListener;
    }

    public interface ZhiFuInputListener { }

    /**
     * 初始化
     */
    public final void initViews() {
        // Requires context, which both constructors set before calling this method.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With this view as root, the layout is attached here and this view is returned, so the
        // lookups below search the attached children.
        View zhifuCodeView = LayoutInflater.from(context).inflate(R.layout.zhifu_code, this);

        backLayout = zhifuCodeView.findViewById(R.id.zhifu_code_back);
        digitOne = zhifuCodeView.findViewById(R.id.zhifu_code_one);
        digitTwo = zhifuCodeView.findViewById(R.id.zhifu_code_two);
        digitThree = zhifuCodeView.findViewById(R.id.zhifu_code_three);
        digitFour = zhifuCodeView.findViewById(R.id.zhifu_code_four);
        digitFive = zhifuCodeView.findViewById(R.id.zhifu_code_five);
        digitSix = zhifuCodeView.findViewById(R.id.zhifu_code_six);

        codeEditText = zhifuCodeView.findViewById(R.id.zhifu_code);

        // The click listener, text watcher and key listener all receive this instance.
        backLayout.setOnClickListener(new ZhiFuCodeSendListener(this));

        codeEditText.addTextChangedListener(new ZhiFuCodeInputWatcher(this));
        codeEditText.setOnKeyListener(new ZhiFuCodeKeyListener(this));
    }

    // 更新显示
    public static void refreshDisplay(ZhiFuCode
                                       zhiFuCode) {

        final String digitOneText;
        final String digitTwoText;
        final String digitThreeText;
        final String digitFourText;
        final String digitFiveText;
        final String digitSixText;

        // Missing positions get empty strings so that earlier text is cleared. For example, with
        // four entries, cells five and six are blanked.
        if (zhiFuCode.codeList.size() >= 1) {
            digitOneText = zhiFuCode.codeList.get(0);
        } else {
            digitOneText = "";
        }

        if (zhiFuCode.codeList.size() >= 2) {
            digitTwoText = zhiFuCode.codeList.get(1);
        } else {
            digitTwoText = "";
        }

        if (zhiFuCode.codeList.size() >= 3) {
            digitThreeText = zhiFuCode.codeList.get(2);
        } else {
            digitThreeText = "";
        }

        if (zhiFuCode.codeList.size() >= 4) {
            digitFourText = zhiFuCode.codeList.get(3);
        } else {
            digitFourText = "";
        }

        if (zhiFuCode.codeList.size() >= 5) {
            digitFiveText = zhiFuCode.codeList.get(4);
        } else {
            digitFiveText = "";
        }

        if (zhiFuCode.codeList.size() >= 6) {
            digitSixText = zhiFuCode.codeList.get(5);
        } else {
            digitSixText = "";
        }

        zhiFuCode.digitOne.setText(digitOneText);
        zhiFuCode.digitTwo.setText(digitTwoText);
        zhiFuCode.digitThree.setText(digitThreeText);
        zhiFuCode.digitFour.setText(digitFourText);
        zhiFuCode.digitFive.setText(digitFiveText);
        zhiFuCode.digitSix.setText(digitSixText);

        // With no listener, or any size other than exactly six, only the cells are updated.
        if (zhiFuCode.inputListener != null) {
            if (zhiFuCode.codeList.size() == 6) {
                ZhiFuInputListener listener = zhiFuCode.inputListener;
                zhiFuCode.getPhoneCode();
                ZhiFuCodeListener codeListener = (ZhiFuCodeListener) listener;
                // 六位输入完成：提示后延时一秒发送消息
                Toast toast = Toast.makeText(codeListener.activity, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // An empty message with what set to 1 reaches the activity's handler after 1000
                // ms. Each refresh that sees six entries schedules another such message.
                codeListener.activity.handler.sendEmptyMessageDelayed(1, 1000L);
            }
        }
    }

    /**
     * Both constructors assign context before initViews, which uses it for the service lookup and
     * inflation.
     */
    public ZhiFuCode(Context context) {

        super(context);

        this.context = context;

        initViews();
    }

    public ZhiFuCode(Context context, AttributeSet attrs) {

        super(context, attrs);

        this.context = context;

        initViews();
    }

    /**
     * 获取到输入的验证码
     *
     * @return 验证码
     */
    public String getPhoneCode() {
        // Joins entries in order with no separator, e.g. ["9","8"] gives "98". An empty list gives
        // an empty string.
        StringBuilder code = new StringBuilder();
        for (String s : codeList) {
            code.append(s);
        }
        return code.toString();
    }

}
