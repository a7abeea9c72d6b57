/*
 * Recharge screen. Tapping the method row opens MyZhangHuChongZhiTypeActivity for a result, and
 * the chosen name comes back through onActivityResult under request code 57 and is written into
 * the method label. The confirm button shows a payment-code dialog: its close button goes to
 * ChongZhiClickListener and its code input to ZhiFuCodeListener, and both are given this activity.
 * The handler reacts to message 1 by opening the success screen, closing the dialog and finishing.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.tools.code.ZhiFuCode;

import app.misc.DialogUtils;
import app.ui.account.ChongZhiClickListener;
import app.ui.account.ZhiFuCodeListener;
import app.listeners.code.ZhiFuCodeFocusRunnable;
import app.listeners.statusbar.StatusBarUtils;

/****
 *  钱包充值 主页
 */
public class MyZhangHuCongZhiActivity extends BaseActivity {

    /**
     * Label that shows the recharge method name returned by the type screen.
     */
    @BindView(R.id.my_zhanghu_congzhi_fangshi_text)
    public TextView myZhanghuCongzhiFangshiText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu_congzhi);
        ButterKnife.bind(MyZhangHuCongZhiActivity.this);

        //沉浸式
        StatusBarUtils.enableImmersive(MyZhangHuCongZhiActivity.this, true);
        StatusBarUtils.setTranslucentStatus(MyZhangHuCongZhiActivity.this);
        //对部分手机设置状态栏颜色
        if (!StatusBarUtils.trySetDarkStatusBar(MyZhangHuCongZhiActivity.this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }

        //公共的标题栏
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("充值");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.my_zhanghu_congzhi_fangshi, R.id.my_zhanghu_congzhi_sure})
    public void onViewClicked(View view) {
        Intent into;
        switch (view.getId()) {
            case R.id.my_zhanghu_congzhi_fangshi:
                //充值方式
                into = new Intent(MyZhangHuCongZhiActivity.this, MyZhangHuChongZhiTypeActivity.class);
                // 57 is the request code onActivityResult checks, and the type screen also replies
                // with result code 57.
                startActivityForResult(into, 57);
                break;
            case R.id.my_zhanghu_congzhi_sure:

                //确认支付的弹框
                View dialog = View.inflate(this, R.layout.dialog_zhangdan_tixian_zhifu, null);
                RelativeLayout back = dialog.findViewById(R.id.dialog_zhangdan_zhifu_delete);
                TextView money = dialog.findViewById(R.id.dialog_zhangdan_zhifu_money);
                ZhiFuCode zhanghuChongzhiCode = dialog.findViewById(R.id.dialog_zhangdan_zhifu_code);
                TextView zhifuFind = dialog.findViewById(R.id.dialog_zhangdan_zhifu_find);

                //左上角关闭
                back.setOnClickListener(new ChongZhiClickListener(MyZhangHuCongZhiActivity.this));
                //回调结果
                zhanghuChongzhiCode.setOnInputListener(new ZhiFuCodeListener(MyZhangHuCongZhiActivity.this));

                //请求获得焦点（当编辑框不可以间接调出软键盘的时候，此方法可用）
                if (zhanghuChongzhiCode.inputMethodManager != null) {
                    EditText codeEditText = zhanghuChongzhiCode.codeEditText;
                    if (codeEditText != null) {
                        codeEditText.postDelayed(new ZhiFuCodeFocusRunnable(zhanghuChongzhiCode), 200);
                    }
                }

                DialogUtils.showDialog(this, dialog);
                break;
        }
    }

    //等待handle弹框的信息
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //直接成功。
            if (msg.what == 1) {
                Intent intent = new Intent(MyZhangHuCongZhiActivity.this, MyZhangDanChongZhiSuccessActivity.class);
                startActivity(intent);
                // Closes the payment dialog shown through DialogUtils before this screen finishes.
                DialogUtils.dismissDialog();
                finish();
            }
        }
    };


    //接收充值方式
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. data is null when the type screen closes without confirming,
        // for example through its header back button, and then the label keeps its text; an empty
        // name from that screen clears the label.
        if (requestCode == 57) {
            //获取取得的充值方式名称
            if (data != null) {
                String name = data.getStringExtra("name");
                myZhanghuCongzhiFangshiText.setText(name);
            }
        }
    }
}
