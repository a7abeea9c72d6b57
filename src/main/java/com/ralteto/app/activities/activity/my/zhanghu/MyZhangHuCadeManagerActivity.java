/*
 * Shows a fixed list of three bank cards, built in onCreate, as stacked rows inside an
 * RLinearLayout. refreshCards rebuilds every row from cards each time it runs and picks one of two
 * layouts by unbindMode. In normal mode each row's delete icon is hidden and the rows overlap; in
 * unbind mode the icon shows and the rows are spaced apart. The unbind button flips unbindMode and
 * redraws. The add button opens the add-card screen for a result, and tapping a row's delete icon
 * opens a confirm dialog through DialogUtils.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.activity.my.zhanghu.cade.MyZhangDanTiIXianAddActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RLinearLayout;

import app.misc.DialogUtils;
import util.log.LogUtils;
import app.data.model.CourseRecord;
import app.listeners.statusbar.StatusBarUtils;

import java.util.ArrayList;

/****
 *  银行卡管理页面
 */
public class MyZhangHuCadeManagerActivity extends BaseActivity {

    @BindView(R.id.zhanghu_cade_manager_rliner)
    public RLinearLayout zhanghuCadeManagerRliner;

    //银行卡列表
    public ArrayList<CourseRecord> cards = new ArrayList();

    /**
     * Scratch references to row views: refreshCards reassigns them for every row, so after a
     * redraw they point at the last row's views.
     */
    public ShapeImageView itemBackImage;
    public ImageView itemImage;
    public TextView itemNameText;
    public TextView itemTypeText;
    public ImageView itemDeleteImage;

    //解绑银行卡模式
    public boolean unbindMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu_cade_manager);
        ButterKnife.bind(MyZhangHuCadeManagerActivity.this);
        //沉浸式
        StatusBarUtils.enableImmersive(MyZhangHuCadeManagerActivity.this, true);
        StatusBarUtils.setTranslucentStatus(MyZhangHuCadeManagerActivity.this);
        //对部分手机设置状态栏颜色
        if (!StatusBarUtils.trySetDarkStatusBar(MyZhangHuCadeManagerActivity.this, true)) {
            getWindow().setStatusBarColor(0x55000000);
        }

        //公共的标题栏
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("银行卡管理");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Clearing first means the list holds only the three records built below.
        cards.clear();
        // In each record, count and level hold drawable resource ids for the bank icon and the
        // card background, text holds the display name and extra the card type; refreshCards reads
        // them that way. Records are chained through LogUtils.addAndCreate, whose returned record
        // is filled next, and the last one is added with cards.add.
        CourseRecord courseRecord = new CourseRecord();
        courseRecord.count = R.mipmap.code_jianshe;
        courseRecord.text = "中国建设银行(4071)";
        courseRecord.extra = "储蓄卡";
        courseRecord.level = R.mipmap.cade_jianshe_back;
        courseRecord.flag = true;
        CourseRecord courseRecord1 = LogUtils.addAndCreate(cards, courseRecord);
        courseRecord1.count = R.mipmap.code_nongye;
        courseRecord1.text = "中国农业银行(4071)";
        courseRecord1.extra = "储蓄卡";
        courseRecord1.level = R.mipmap.cade_nongye_back;
        courseRecord1.flag = false;
        CourseRecord courseRecord2 = LogUtils.addAndCreate(cards, courseRecord1);
        courseRecord2.count = R.mipmap.code_gongshang;
        courseRecord2.text = "中国工商银行(4071)";
        courseRecord2.extra = "储蓄卡";
        courseRecord2.level = R.mipmap.cade_gongshang_back;
        courseRecord2.flag = false;
        cards.add(courseRecord2);

        //遍历银行卡列表
        refreshCards();
    }

    @OnClick({R.id.zhanghu_cade_manager_add, R.id.zhanghu_cade_manager_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhanghu_cade_manager_add:
                Intent into = new Intent(MyZhangHuCadeManagerActivity.this, MyZhangDanTiIXianAddActivity.class);
                // Request code 56. onActivityResult below only calls super, so coming back from
                // that screen leaves cards as it was.
                startActivityForResult(into, 56);
                break;
            case R.id.zhanghu_cade_manager_unbind:
                //更新解绑的状态
                unbindMode = !unbindMode;
                refreshCards();
                break;
        }
    }

    //遍历银行卡列表
    public final void refreshCards() {
        //解绑  每个银行卡小红点删除
        if (unbindMode) {
            // Old rows are removed first; without this, each toggle would append another full copy
            // of the list.
            zhanghuCadeManagerRliner.removeAllViews();
            for (int position = 0; position < cards.size(); position++) {
                final int positions = position;
                CourseRecord card = cards.get(positions);
                // Inflated with no parent, so the row has no layout params until itemParams is set
                // on it below.
                View itemCade = View.inflate(MyZhangHuCadeManagerActivity.this, R.layout.item_zhanghu_cade, null);
                itemBackImage = itemCade.findViewById(R.id.item_zhanghu_cade_backimage);
                itemImage = itemCade.findViewById(R.id.item_zhanghu_cade_image);
                itemNameText = itemCade.findViewById(R.id.item_zhanghu_cade_name);
                itemTypeText = itemCade.findViewById(R.id.item_zhanghu_cade_type);
                TextView numberText = itemCade.findViewById(R.id.item_zhanghu_cade_number);
                itemDeleteImage = itemCade.findViewById(R.id.item_zhanghu_cade_delete);
                itemDeleteImage.setVisibility(View.VISIBLE);
                // A null entry still adds a row, but with the layout's default images and text.
                if (card != null) {
                    itemBackImage.setImageResource(card.level);
                    itemImage.setImageResource(card.count);
                    itemNameText.setText(card.text);
                    itemTypeText.setText(card.extra);
                }

                // Each row gets its own listener. The dialog view is inflated again on every tap
                // and shown through DialogUtils, and DialogUtils.dismissDialog closes it from
                // either button.
                itemDeleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹出解绑 弹框
                        View dialog = View.inflate(MyZhangHuCadeManagerActivity.this, R.layout.dialog_zhanghu_renzheng, null);
                        TextView dialogCencel = dialog.findViewById(R.id.zhanghu_renzheng_cencel);
                        TextView dialogSure = dialog.findViewById(R.id.zhanghu_renzheng_sure);
                        TextView dialogTitle = dialog.findViewById(R.id.zhanghu_renzheng_title);
                        dialogTitle.setText("是否解绑当前银行卡？");

                        dialogCencel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dismissDialog();
                            }
                        });

                        dialogSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dismissDialog();
                            }
                        });
                        DialogUtils.showDialog(MyZhangHuCadeManagerActivity.this, dialog);
                    }
                });


                RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The first row has no top margin and each later row gets 60 px, so in unbind mode
                // the three cards sit with 60 px gaps between them.
                if (position == 0) {
                    itemParams.setMargins(0, 0, 0, 0);
                } else {
                    itemParams.setMargins(0, 60, 0, 0);
                }
                itemCade.setLayoutParams(itemParams);
                zhanghuCadeManagerRliner.addView(itemCade);
            }
        } else {
            zhanghuCadeManagerRliner.removeAllViews();
            for (int position = 0; position < cards.size(); position++) {
                final int positions = position;
                CourseRecord card = cards.get(positions);
                View itemCade = View.inflate(MyZhangHuCadeManagerActivity.this, R.layout.item_zhanghu_cade, null);
                itemBackImage = itemCade.findViewById(R.id.item_zhanghu_cade_backimage);
                itemImage = itemCade.findViewById(R.id.item_zhanghu_cade_image);
                itemNameText = itemCade.findViewById(R.id.item_zhanghu_cade_name);
                itemTypeText = itemCade.findViewById(R.id.item_zhanghu_cade_type);
                TextView numberText = itemCade.findViewById(R.id.item_zhanghu_cade_number);
                itemDeleteImage = itemCade.findViewById(R.id.item_zhanghu_cade_delete);
                // GONE rather than INVISIBLE, so the hidden icon takes no space in the row.
                itemDeleteImage.setVisibility(View.GONE);
                if (card != null) {
                    itemBackImage.setImageResource(card.level);
                    itemImage.setImageResource(card.count);
                    itemNameText.setText(card.text);
                    itemTypeText.setText(card.extra);
                }


                RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rows after the first get a -60 px top margin, which pulls each card 60 px up
                // over the one before it; with three cards, the second and third each overlap the
                // card above by 60 px.
                if (position == 0) {
                    itemParams.setMargins(0, 0, 0, 0);
                } else {
                    itemParams.setMargins(0, -60, 0, 0);
                }
                itemCade.setLayoutParams(itemParams);
                zhanghuCadeManagerRliner.addView(itemCade);
            }
        }

    }


    /**
     * Results from the add-card request (56) arrive here but are only passed to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
