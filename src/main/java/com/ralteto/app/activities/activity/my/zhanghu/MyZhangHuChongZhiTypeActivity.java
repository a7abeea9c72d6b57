/*
 * Lists payment options and sends the chosen option's name back to the caller. onCreate builds
 * five CourseRecord entries with the first flagged as selected and shows them through
 * MyZhangHuChongZhiTypeAdapter in a MyListView. Item clicks go to ChongZhiTypeItemClickListener,
 * which is given this activity and the adapter. The confirm button reads the flags back from
 * options, so the selection lives in those records, and returns the name under result code 57.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.adapter.my.MyZhangHuChongZhiTypeAdapter;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyZhangDanTiIXianAddActivity;
import com.ralteto.app.activities.tools.MyListView;

import app.ui.account.ChongZhiTypeItemClickListener;
import app.data.model.CourseRecord;
import app.listeners.statusbar.StatusBarUtils;
import util.log.LogUtils;

import java.util.ArrayList;

/****
 *  钱包充值方式
 */
public class MyZhangHuChongZhiTypeActivity extends BaseActivity {

    @BindView(R.id.zhanghu_chongzhi_type_mylist)
    public MyListView zhanghuChongzhiTypeMylist;

    //支付方式的数据
    public ArrayList<CourseRecord> options = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu_chongzhi_type);
        ButterKnife.bind(MyZhangHuChongZhiTypeActivity.this);

        //沉浸式
        StatusBarUtils.enableImmersive(MyZhangHuChongZhiTypeActivity.this, true);
        StatusBarUtils.setTranslucentStatus(MyZhangHuChongZhiTypeActivity.this);
        //对部分手机设置状态栏颜色
        if (!StatusBarUtils.trySetDarkStatusBar(MyZhangHuChongZhiTypeActivity.this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }

        //公共的标题栏
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("充值方式");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each entry uses count for its icon resource, text for its label and flag for selection.
        // Only the first starts with flag true, which gives a default choice.
        options.clear();
        CourseRecord courseRecord = new CourseRecord();
        courseRecord.count = R.mipmap.select_weixin;
        courseRecord.text = "微信支付";
        courseRecord.flag = true;
        CourseRecord courseRecord1 = LogUtils.addAndCreate(options, courseRecord);
        courseRecord1.count = R.mipmap.select_zhifubao;
        courseRecord1.text = "支付宝";
        courseRecord1.flag = false;
        CourseRecord courseRecord2 = LogUtils.addAndCreate(options, courseRecord1);
        courseRecord2.count = R.mipmap.code_jianshe;
        courseRecord2.text = "中国建设银行(4071)";
        courseRecord2.flag = false;

        CourseRecord courseRecord4 = LogUtils.addAndCreate(options, courseRecord2);
        courseRecord4.count = R.mipmap.code_nongye;
        courseRecord4.text = "中国农业银行(4071)";
        courseRecord4.flag = false;
        CourseRecord courseRecord5 = LogUtils.addAndCreate(options, courseRecord4);
        courseRecord5.count = R.mipmap.code_gongshang;
        courseRecord5.text = "中国工商银行(4071)";
        courseRecord5.flag = false;
        options.add(courseRecord5);


        // The adapter and the click listener are both given this instance's options list and
        // adapter, which the confirm handler later reads.
        MyZhangHuChongZhiTypeAdapter adapter = new MyZhangHuChongZhiTypeAdapter(MyZhangHuChongZhiTypeActivity.this, options);
        zhanghuChongzhiTypeMylist.setAdapter(adapter);
        zhanghuChongzhiTypeMylist.setOnItemClickListener(new ChongZhiTypeItemClickListener(MyZhangHuChongZhiTypeActivity.this,adapter));
    }

    @OnClick({R.id.zhanghu_chongzhi_type_sure, R.id.zhanghu_chongzhi_type_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhanghu_chongzhi_type_sure:
                //确定按钮

                //得到选中的银行卡名称
                String selectBankName="";
                // Scans every entry: if several are flagged the last one wins, and if none is, the
                // name stays an empty string.
                for (int position = 0; position < options.size(); position++) {
                    CourseRecord courseRecord = options.get(position);
                    if (courseRecord.flag){
                        selectBankName=courseRecord.text;
                    }
                }
                Log.e("cade","取得选中的银行卡名称====="+selectBankName);
                //确定清楚页面  返回去上一级
                Intent intent=new Intent(MyZhangHuChongZhiTypeActivity.this,MyZhangDanTiXianActivity.class);
                intent.putExtra("name",selectBankName);
                // 57 matches the request code that MyZhangHuCongZhiActivity uses and checks, and
                // that activity reads the "name" extra.
                setResult(57,intent);
                finish();

                break;
            case R.id.zhanghu_chongzhi_type_add:
                //添加新的银行卡
                Intent into=new Intent(MyZhangHuChongZhiTypeActivity.this,MyZhangDanTiIXianAddActivity.class);
                // Request code 56; its result only reaches super.onActivityResult below.
                startActivityForResult(into,56);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
