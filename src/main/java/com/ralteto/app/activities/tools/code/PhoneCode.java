/*
 * A six-cell code entry view that reports through its own two-method listener instead of reaching
 * into an activity. The phone_code layout supplies six RTextView cells and an EditText, and
 * codeList holds the entered characters in order. refreshDisplay shows those entries in the cells
 * and then tells the listener either the full code or that the code is incomplete. Both
 * constructors store context and call initViews, which must assign the cell fields before
 * refreshDisplay can run.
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

import com.ralteto.app.activities.R;
import com.ruffian.library.widget.RTextView;

import app.listeners.code.PhoneCodeInputWatcher;
import app.listeners.code.PhoneCodeKeyListener;
import app.listeners.code.PhoneCodeSendListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class PhoneCode extends RelativeLayout {
    public EditText codeEditText;

    /**
     * Optional. When it is null, refreshDisplay updates only the cells.
     */
    public PhoneInputListener inputListener;
    /**
     * Entries are shown by index in the six cells and joined by getPhoneCode. Entries past the
     * sixth are never displayed.
     */
    public List<String> codeList = new ArrayList<>();
    public Context context;
    public LinearLayout backLayout;
    public RTextView digitOne;
    public RTextView digitTwo;
    public RTextView digitThree;
    public RTextView digitFour;
    public RTextView digitFive;
    public RTextView digitSix;
    public InputMethodManager inputMethodManager;

    /**
     * 输入验证码监听
     */
    public void setOnInputListener(PhoneInputListener onInputListener) {
        this.inputListener = onInputListener;
    }

    /**
     * On every refreshDisplay call with a listener set, exactly one of these two methods is
     * called.
     */
    public interface PhoneInputListener {
        /**
         * Receives the six entries joined in order with no separator, e.g. "123456".
         */
        void onCodeComplete(String verifyCode);

        /**
         * Called for every size other than six, including an empty list and a list with more than
         * six entries.
         */
        void onCodeIncomplete();
    }

    public static void refreshDisplay(PhoneCode phoneCode) {

        final String digitOneText;
        final String digitTwoText;
        final String digitThreeText;
        final String digitFourText;
        final String digitFiveText;
        final String digitSixText;

        // Each cell takes the entry at its index or an empty string, so removing entries clears
        // the trailing cells. For example, two entries fill cells one and two and blank the other
        // four.
        if (phoneCode.codeList.size() >= 1) {
            digitOneText = phoneCode.codeList.get(0);
        } else {
            digitOneText = "";
        }

        if (phoneCode.codeList.size() >= 2) {
            digitTwoText = phoneCode.codeList.get(1);
        } else {
            digitTwoText = "";
        }

        if (phoneCode.codeList.size() >= 3) {
            digitThreeText = phoneCode.codeList.get(2);
        } else {
            digitThreeText = "";
        }

        if (phoneCode.codeList.size() >= 4) {
            digitFourText = phoneCode.codeList.get(3);
        } else {
            digitFourText = "";
        }

        if (phoneCode.codeList.size() >= 5) {
            digitFiveText = phoneCode.codeList.get(4);
        } else {
            digitFiveText = "";
        }

        if (phoneCode.codeList.size() >= 6) {
            digitSixText = phoneCode.codeList.get(5);
        } else {
            digitSixText = "";
        }

        phoneCode.digitOne.setText(digitOneText);
        phoneCode.digitTwo.setText(digitTwoText);
        phoneCode.digitThree.setText(digitThreeText);
        phoneCode.digitFour.setText(digitFourText);
        phoneCode.digitFive.setText(digitFiveText);
        phoneCode.digitSix.setText(digitSixText);

        // The listener is told on every refresh, so a deletion from six entries to five produces
        // onCodeIncomplete right after an earlier onCodeComplete.
        if (phoneCode.inputListener != null) {
            if (phoneCode.codeList.size() == 6) {
                phoneCode.inputListener.onCodeComplete(phoneCode.getPhoneCode());
            } else {
                phoneCode.inputListener.onCodeIncomplete();
            }
        }
    }

    public final void initViews() {
        // Needs context, which both constructors assign before calling this method.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflating with this view as root attaches the layout to it and returns this view, so the
        // lookups search the attached children.
        View view = LayoutInflater.from(context).inflate(R.layout.phone_code, this);
        backLayout = view.findViewById(R.id.phone_code_back);
        digitOne = view.findViewById(R.id.phone_code_one);
        digitTwo = view.findViewById(R.id.phone_code_two);
        digitThree = view.findViewById(R.id.phone_code_three);
        digitFour = view.findViewById(R.id.phone_code_four);
        digitFive = view.findViewById(R.id.phone_code_five);
        digitSix = view.findViewById(R.id.phone_code_six);
        codeEditText = view.findViewById(R.id.et_code);
        backLayout.setOnClickListener(new PhoneCodeSendListener(this));
        // The back layout listener, the text watcher and the key listener all receive this
        // instance.
        codeEditText.addTextChangedListener(new PhoneCodeInputWatcher(this));
        codeEditText.setOnKeyListener(new PhoneCodeKeyListener(this));
    }

    /**
     * 获取到输入的验证码
     *
     * @return 验证码
     */
    public String getPhoneCode() {
        // No separator is used. An empty list yields an empty string.
        StringBuilder code = new StringBuilder();
        for (String s : codeList) {
            code.append(s);
        }
        return code.toString();
    }


    /**
     * Both constructors store context before initViews, because initViews reads it right away.
     */
    public PhoneCode(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

}
