/*
 * Runs identity verification, where the user supplies front and back photos of an ID card. Tapping
 * the front or back area opens ImagePicker for a single image with camera allowed, using request
 * code 59 for the front and 60 for the back. onActivityResult stores the first returned path in
 * frontImagePath or backImagePath, swaps the placeholder for a decoded preview, and calls
 * updateCommitButton. The commit tap checks both paths in order: it shows a centred toast for the
 * first one missing, or finishes the screen once both are set.
 */
package com.ralteto.app.activities.activity.my.zhanghu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;
import com.ralteto.app.activities.tools.ShapeImageView;

import androidx.core.content.ContextCompat;
import com.lcw.library.imagepicker.ImagePicker;
import app.listeners.CommonUtils;
import ext.mobile.app.base.util.ShareTask;
import app.listeners.statusbar.StatusBarUtils;

import java.util.List;

public class MyZhangHuRenZhengActivity extends BaseActivity {

    @BindView(R.id.zhanghu_renzheng_id_zheng_image)
    public ShapeImageView zhanghuRenzhengIdZhengImage;

    @BindView(R.id.zhanghu_renzheng_id_fan_image)
    public ShapeImageView zhanghuRenzhengIdFanImage;

    @BindView(R.id.zhanghu_renzheng_id_commit)
    public TextView zhanghuRenzhengIdCommit;

    /**
     * Placeholder layouts are hidden once a photo for that side has been chosen.
     */
    @BindView(R.id.zhanghu_renzheng_id_zheng_nothing)
    public LinearLayout zhanghuRenzhengIdZhengNothing;

    @BindView(R.id.zhanghu_renzheng_id_fan_nothing)
    public LinearLayout zhanghuRenzhengIdFanNothing;

    /**
     * An empty string means no photo chosen yet; both the commit check and updateCommitButton test
     * only the length.
     */
    public String frontImagePath = "";
    public String backImagePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zhanghu_renzheng);
        ButterKnife.bind(this);

        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            Window window = this.getWindow();
            window.setStatusBarColor(0x55000000);
        }

        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("实名认证");

        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyZhangHuRenZhengActivity.this.finish();
            }
        });

    }

    @OnClick({R.id.zhanghu_renzheng_id_zheng, R.id.zhanghu_renzheng_id_fan, R.id.zhanghu_renzheng_id_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 59 tags the picker result as the front photo in onActivityResult.
            case R.id.zhanghu_renzheng_id_zheng:
                //选择一张图片
                ImagePicker.getInstance().setTitle("图片选择").showCamera(true).showImage(true).showVideo(false).setSingleType(true).setMaxCount(1)
                        .setImageLoader(new ShareTask()).start(MyZhangHuRenZhengActivity.this, 59);
                break;
            // Request code 60 tags the picker result as the back photo.
            case R.id.zhanghu_renzheng_id_fan:
                //选择一张图片
                ImagePicker.getInstance().setTitle("图片选择").showCamera(true).showImage(true).showVideo(false).setSingleType(true).setMaxCount(1)
                        .setImageLoader(new ShareTask()).start(MyZhangHuRenZhengActivity.this, 60);
                break;
            case R.id.zhanghu_renzheng_id_commit:
                // The front is checked first, so with neither photo chosen only the front-photo
                // message appears.
                String toast = "";
                if (frontImagePath.length() == 0) {
                    toast = "请上传身份证正面照片";
                } else if (backImagePath.length() == 0) {
                    toast = "请上传身份证反面照片";
                } else {
                    finish();
                    return;
                }
                Toast toast1 = Toast.makeText(MyZhangHuRenZhengActivity.this, toast, Toast.LENGTH_SHORT);
                // Centres the toast on screen instead of the default bottom position.
                toast1.setGravity(Gravity.CENTER, 0, 0);
                toast1.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected path is kept. A null or empty list leaves any earlier choice and
        // its preview unchanged.
        if ((requestCode == 59) && (resultCode == RESULT_OK)) {
            // The picker returns the chosen paths under the "selectItems" extra.
            List<String> selectImages = data.getStringArrayListExtra("selectItems");
            if (selectImages != null && selectImages.size() > 0) {
                Log.e("picture", "获取图片地址==" + selectImages.get(0));
                frontImagePath = selectImages.get(0);
                zhanghuRenzhengIdZhengNothing.setVisibility(View.GONE);
                zhanghuRenzhengIdZhengImage.setVisibility(View.VISIBLE);
                // CommonUtils decodes the file at the stored path into the bitmap shown as the
                // preview.
                zhanghuRenzhengIdZhengImage.setImageBitmap(CommonUtils.getInstance().decodeFile(frontImagePath));
                // Restyles the commit button after each pick, so it looks active as soon as the
                // second side arrives.
                updateCommitButton();
            }

        }

        // Same handling as the front photo, applied to the back photo and its own views.
        if ((requestCode == 60) && (resultCode == RESULT_OK)) {
            List<String> selectImages = data.getStringArrayListExtra("selectItems");
            if (selectImages != null && selectImages.size() > 0) {
                Log.e("picture", "获取图片地址==" + selectImages.get(0));
                backImagePath = selectImages.get(0);
                zhanghuRenzhengIdFanNothing.setVisibility(View.GONE);
                zhanghuRenzhengIdFanImage.setVisibility(View.VISIBLE);
                zhanghuRenzhengIdFanImage.setImageBitmap(CommonUtils.getInstance().decodeFile(backImagePath));
                updateCommitButton();
            }

        }
    }

    /**
     * Changes only the background and never the enabled state. A tap with a photo missing still
     * reaches the validation in onViewClicked.
     */
    public final void updateCommitButton() {
        if (frontImagePath.length() > 0 && backImagePath.length() > 0) {
            zhanghuRenzhengIdCommit.setBackground(ContextCompat.getDrawable(MyZhangHuRenZhengActivity.this, R.drawable.button_click));
        } else {
            zhanghuRenzhengIdCommit.setBackground(ContextCompat.getDrawable(MyZhangHuRenZhengActivity.this, R.drawable.button_noclick));
        }
    }
}
