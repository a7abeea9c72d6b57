/*
 * Lets the user pick a bank card for a withdrawal. onCreate fills bankCards with three fixed
 * entries, marks the first as selected, and shows them through ZhangDanTIXianCadeAdapter in a
 * MyListView. Row clicks go to a CadeItemClickListener that receives the adapter. The confirm
 * button reads each entry's flag, returns the chosen label in the name extra with result code 53,
 * and closes the screen.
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
import com.ralteto.app.activities.activity.adapter.my.ZhangDanTIXianCadeAdapter;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyZhangDanTiIXianAddActivity;
import com.ralteto.app.activities.tools.MyListView;

import app.ui.account.CadeItemClickListener;
import app.data.model.CourseRecord;
import app.listeners.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class MyZhangDanTiXianCodeActivity extends BaseActivity {


    @BindView(R.id.zhangdan_tixian_selectcade_mylist)
    public MyListView zhangdanTixianSelectcadeMylist;


    /**
     * Each CourseRecord stands for one card here: count holds a drawable resource id, text holds
     * the label and flag records whether the card is selected.
     */
    public ArrayList<CourseRecord> bankCards = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhangdan_tixian_code);
        ButterKnife.bind(this);
        StatusBarUtils.setRootViewFitsSystemWindows(this,true);
        StatusBarUtils.setTranslucentStatus(this);
        boolean setSuccess = StatusBarUtils.setStatusBarDarkTheme(this, true);
        if (!setSuccess) {
            getWindow().setStatusBarColor(0x55000000);}


        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("银行卡选择");

//    返回上一级目录
        View.OnClickListener click=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        header_left_image.setOnClickListener(click);


        // Cleared before filling, so the list holds exactly these three entries each time onCreate
        // runs.
        bankCards.clear();
        CourseRecord banks =new CourseRecord();
        banks.count= R.mipmap.code_jianshe;
        banks.text ="中国建设银行(4071)";
        banks.flag=true;

        bankCards.add(banks);

        CourseRecord banks1 =new CourseRecord();
        banks1.count=R.mipmap.code_nongye;
        banks1.text ="中国农业银行(4071)";
        banks1.flag=false;
        bankCards.add(banks1);
        CourseRecord banks2 =new CourseRecord();
        banks2.count=R.mipmap.code_gongshang;
        banks2.text ="中国工商银行(4071)";
        banks2.flag=false;
        bankCards.add(banks2);

        ZhangDanTIXianCadeAdapter adapter=new ZhangDanTIXianCadeAdapter(this,bankCards);
        zhangdanTixianSelectcadeMylist.setAdapter(adapter);

        // The listener receives the adapter, not the list. Selection changes must therefore land
        // on the same CourseRecord objects that the confirm loop reads from bankCards.
        zhangdanTixianSelectcadeMylist.setOnItemClickListener(new CadeItemClickListener( this,adapter));


    }


    @OnClick({ R.id.zhangdan_tixian_selectcade_sure,R.id.zhangdan_tixian_selectcade_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhangdan_tixian_selectcade_add:
//                添加卡片
                Intent add_card=new Intent(this,MyZhangDanTiIXianAddActivity.class);
                // Opens the add-card screen under request code 56.
                startActivityForResult(add_card,56);
                break;
                    case R.id.zhangdan_tixian_selectcade_sure:
                String cadename="";
                // Keeps the text of the last flagged entry. For example, flags true, false, true
                // pick the third entry; with none flagged, the name stays empty.
                for (int i= 0 ;i<bankCards.size();i++){
                    CourseRecord courseRecord=bankCards.get(i);
                    if(courseRecord.flag==true){
                        cadename=courseRecord.text;
                    }
                }
                Log.e("cade","取得选中的银行卡名称====="+cadename);
                Intent intent = new Intent(this, MyZhangHuCongZhiActivity.class);
                intent.putExtra("name", cadename);
                // Returns result code 53 with the name extra. The withdraw screen reads it by
                // matching its own request code 53.
                setResult(53,intent);
                finish();
                break;


        }
    }

}
