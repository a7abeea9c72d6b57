/*
 * Provides a buyer-message screen whose text box is held to 30 characters. onCreate binds the
 * views, sets the header title and back action, then attaches textWatcher to the edit box. The
 * watcher stores the latest text in onTextChanged, and afterTextChanged uses that stored text
 * either to update the counter label or to cut the text back and show a toast.
 */
package com.ralteto.app.activities.activity.home.pay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import app.listeners.statusbar.StatusBarUtils;

public class BaoMingLiuYanActivity extends BaseActivity {
    @BindView(R.id.baoming_liuyan_edit)
    public EditText baomingLiuyanEdit;
    @BindView(R.id.baoming_liuyan_textchange)
    public TextView baomingLiuyanTextchange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoming_liuyan);
        StatusBarUtils.setFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //使用颜色加深状态栏
            getWindow().setStatusBarColor(0x55000000);
        }
        ButterKnife.bind(this);
        setHeaderState(200);
        header_moddle_title.setText("买家留言");
        View.OnClickListener backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(backClickListener);

        // The watcher is attached only after binding, because the edit field is null before
        // ButterKnife.bind.
        baomingLiuyanEdit.addTextChangedListener(textWatcher);
    }


    public TextWatcher textWatcher = new TextWatcher() {
        // Holds the text from the last onTextChanged, which runs before afterTextChanged for the
        // same edit, so the length check always sees the current text.
        public CharSequence lastText;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // When the box is empty, for example after everything is deleted, the counter resets
            // to 0/30.
            if (lastText.length() > 0) {
                // With 31 characters the text is cut to its first 30 and the cursor moved to the
                // end. That setText fires the watcher again; the second pass sees 30 characters
                // and writes 30/30, and then the toast appears.
                if (lastText.length() > 30) {
                    if (lastText.length() > 30) {
                        String string = util.log.LogUtils.textOf(baomingLiuyanEdit);
                        baomingLiuyanEdit.setText(string.substring(0, 30));
                        baomingLiuyanEdit.setSelection(baomingLiuyanEdit.length());             //设置光标在文字末尾
                    }
                    Toast.makeText(BaoMingLiuYanActivity.this, "输入的字数不能超过30字", Toast.LENGTH_SHORT).show();
                } else {
                    // From 1 to 30 characters the label shows the count, for example 12 characters
                    // gives 12/30.
                    baomingLiuyanTextchange.setText(lastText.length()+"/30");
                }
            } else {
                baomingLiuyanTextchange.setText("0/30");
            }
        }
    };
}
