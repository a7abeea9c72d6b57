/*
 * Lets the user pick a boy or a girl, highlights the chosen tile and opens
 * MyAddBabyMessageActivity with that choice for a result. When that screen returns with isadd
 * true, this screen passes an isupdate flag back to its own caller with result code 69 and closes.
 */
package com.ralteto.app.activities.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import app.listeners.statusbar.StatusBarUtils;

public class MyAddBabyActivity extends BaseActivity {

    @BindView(R.id.add_baby_boy_select)
    public LinearLayout addBabyBoySelect;
    @BindView(R.id.add_baby_gril_select)
    public LinearLayout addBabyGrilSelect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_baby);

        ButterKnife.bind(this);

        StatusBarUtils.setFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if(!StatusBarUtils.setStatusBarDarkText(this,true)){
            //深色状态栏字体不可用时，改用半透明状态栏
            getWindow().setStatusBarColor(0x55000000);
        }


        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("添加宝宝");
        header_left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.add_baby_boy, R.id.add_baby_gril})
    public void onViewClicked(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.add_baby_boy:
                //选择男宝
                addBabyBoySelect.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.addgril_select_boy));
                addBabyGrilSelect.setBackground(getDrawable(R.drawable.addboy_normal));
                //跳转
                intent = new Intent(this, MyAddBabyMessageActivity.class);
                // The sex extra is "1" for a boy and "2" for a girl; request code 27 is the value
                // onActivityResult checks.
                intent.putExtra("sex", "1");
                startActivityForResult(intent, 27);
                break;
            case R.id.add_baby_gril:
                //选择女宝
                addBabyBoySelect.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.addboy_normal));
                addBabyGrilSelect.setBackground(getDrawable(R.drawable.addgril_select_gril));
                //跳转
                intent = new Intent(this, MyAddBabyMessageActivity.class);
                intent.putExtra("sex", "2");
                startActivityForResult(intent, 27);
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when the next screen closes without setting a result, is ignored.
        // resultCode is not read, only requestCode 27 and the isadd extra, which defaults to
        // false.
        if (data != null){
            if(requestCode == 27) {
                if(data.getBooleanExtra("isadd",false)) {
                    // This intent is not started; it only carries isupdate true as the result data
                    // delivered with code 69 to the activity that opened this one.
                    Intent intent = new Intent(this, MyBabyActivity.class);
                    intent.putExtra("isupdate", true);
                    setResult(69, intent);
                    finish();
                }
            }
        }
    }
}
