/*
 * Screen for entering leave-request text. onCreate sets up the layout, status bar and header,
 * whose left image closes the screen, then reads the stored token and the student and request
 * extras and attaches a watcher to the text box. The watcher keeps a character counter out of 100,
 * trims longer input, and switches the commit button between its clickable and non-clickable
 * backgrounds.
 */
package com.ralteto.app.activities.kechengbiao;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import app.listeners.AppPreferences;
import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import util.log.LogUtils;

public class KeChengBiaoQingJiaActivity extends BaseActivity {
	@BindView(R.id.kechengbiao_qingjia_edit)
	public EditText kechengbiaoQingjiaEdit;
	@BindView(R.id.kechengbiao_qingjia_change)
	public TextView kechengbiaoQingjiaChange;
	@BindView(R.id.kechengbiao_qingjia_commit)
	public TextView kechengbiaoQingjiaCommit;
	public String userId, studentId, studentName;
	public String requestId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kechengbiao_qingjia);
		ButterKnife.bind(this);
		StatusBarUtils.setRootViewFitsSystemWindows(this, true);
		StatusBarUtils.setTranslucentStatus(this);
		boolean supportTransclentStatusBar = StatusBarUtils.setStatusBarDarkTheme(this, true);
		if (!supportTransclentStatusBar) {
			getWindow().setStatusBarColor(0x55000000);
		}
		setHeaderState(200);
		header_moddle_title.setText("请假");
		header_left_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// userId is filled from the preferences entry stored under the token key, with an empty
		// default when nothing is stored.
		userId = AppPreferences.getInstance().getPrefs(KeChengBiaoQingJiaActivity.this).getString(AppPreferences.getInstance().token, "");
		kechengbiaoQingjiaEdit.addTextChangedListener(textWatcher);
		Intent intent = getIntent();
		// Each of these extras is null when the starting intent did not supply it.
		studentId = intent.getStringExtra("studentId");
		studentName = intent.getStringExtra("studentName");
		requestId = intent.getStringExtra("id");
	}
	/**
	 * The callbacks use views bound by ButterKnife, so the watcher is attached only after
	 * ButterKnife.bind in onCreate.
	 */
	public TextWatcher textWatcher = new TextWatcher() {
		public CharSequence currentText;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Android calls onTextChanged before afterTextChanged for the same edit, so
			// currentText is set by the time afterTextChanged reads it.
			currentText = s;
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (currentText.length() > 0) {
				kechengbiaoQingjiaCommit.setBackground(ContextCompat.getDrawable( KeChengBiaoQingJiaActivity.this, R.drawable.button_click));
				if (currentText.length() <= 100) {
					kechengbiaoQingjiaChange.setText(currentText.length() + "/" + "100");
				} else if (currentText.length() > 100) {
					// Over 100 characters, for example 105 pasted at once, the text is cut to its
					// first 100 and the cursor moved to the end. setText fires the watcher again,
					// which then shows 100/100.
					String currentText = LogUtils.textOf(kechengbiaoQingjiaEdit);
					String currentText2 = currentText.substring(0, 100);
					kechengbiaoQingjiaEdit.setText(currentText2);
					kechengbiaoQingjiaEdit.setSelection(kechengbiaoQingjiaEdit.length());
					CommonUtils.showCenterToast(KeChengBiaoQingJiaActivity.this, "评论字数不能超过100字");
				}
			} else {
				// Empty text switches the commit button back to the non-clickable background.
				kechengbiaoQingjiaCommit.setBackground(ContextCompat.getDrawable( KeChengBiaoQingJiaActivity.this, R.drawable.button_noclick));
			}
		}
	};
}
