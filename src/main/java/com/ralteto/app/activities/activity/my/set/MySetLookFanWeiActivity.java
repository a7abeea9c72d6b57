/*
 * Shows a viewing range in kilometres and returns the shown label to the settings screen. A
 * positive "km" extra is displayed as, for example, "5km"; otherwise the layout's own text stays.
 * Both the system back press and the header back image return the TextView's text, not a number,
 * under "fanwei" with result code 68.
 */
package com.ralteto.app.activities.activity.my.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.BaseActivity;

import app.listeners.statusbar.StatusBarUtils;

public class MySetLookFanWeiActivity extends BaseActivity {

    @BindView(R.id.set_look_fanwei_km)
    public TextView setLookFanweiKm;

    public String[] kmOptions = new String[15];
    public int kmIndex = 0;

    /**
     * setResult is called before super.onBackPressed() because the result must be set before the
     * activity finishes for the caller to receive it.
     */
    @Override
    public void onBackPressed(){
        String fanwei = setLookFanweiKm.getText().toString();
        Intent intent = new Intent(MySetLookFanWeiActivity.this,MySetActivity.class);
        intent.putExtra("fanwei",fanwei);
        setResult(68,intent);
        super.onBackPressed();
        MySetLookFanWeiActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_set_look_fanwei);
        ButterKnife.bind(this);
        StatusBarUtils.setTransparent(this,true);
        StatusBarUtils.setLayoutFullscreen(this);
        if (!StatusBarUtils.isDarkModeSupported(this,true)){
            getWindow().setStatusBarColor(0x55000000);
        }
        header_left_image.setImageResource(R.mipmap.back);
        header_moddle_title.setText("范围设置");
        int km = getIntent().getIntExtra("km",0);
        // A km of 0, including a missing extra, leaves the layout text unchanged; km 12 shows
        // "12km".
        if (km > 0){
            setLookFanweiKm.setText(km+"km");
        }
        View.OnClickListener listener = new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Returns the same result as onBackPressed: the label text under "fanwei" with
                // code 68.
                String fanwei = setLookFanweiKm.getText().toString();
                Intent intent = new Intent(MySetLookFanWeiActivity.this,MySetActivity.class);
                intent.putExtra("fanwei",fanwei);
                setResult(68,intent);
                MySetLookFanWeiActivity.this.finish();
            }
        };
        header_left_image.setOnClickListener(listener);
    }

}
