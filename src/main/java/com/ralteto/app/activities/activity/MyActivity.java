/*
 * Shows a static page that only inflates its layout, and onClickBack closes it. onClickBack takes
 * a View, which is the signature a layout onClick attribute needs.
 */
package com.ralteto.app.activities.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ralteto.app.activities.R;

/**
 * The "my" page opened from the short-video feed.
 */
public class MyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
    }

    public void onClickBack(View view) {
        finish();
    }
}
