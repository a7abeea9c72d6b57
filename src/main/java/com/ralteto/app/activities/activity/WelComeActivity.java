/*
 * Start screen that builds four guide pages, then hides them, shows the begin layout and routes
 * the user by the saved login token. A non-empty token is sent through postWithToken with a
 * WelcomeLoginCallback; with none, message 112 is posted after one second. The handler turns
 * message 111 into MainActivity and 112 into ShortVideoCaptureActivity, finishing this screen in
 * both cases.
 */
package com.ralteto.app.activities.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.R;

import app.activity.helper.WelcomeLoginCallback;
import app.activity.helper.WelcomeStartClickListener;
import app.activity.helper.WelcomePageChangeListener;
import app.binding.WelcomeGuideAdapter;
import app.listeners.AppPreferences;
import app.listeners.CommonUtils;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

public class WelComeActivity extends Activity implements CustomAdapt {
    @BindView(R.id.welcome_viewpage)
    public ViewPager welcomeViewpage;
    @BindView(R.id.welcome_begin)
    public LinearLayout welcomeBegin;
    /**
     * Created on the thread building the activity, normally the main thread; any message code
     * other than 111 and 112 is ignored.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent;
            switch (msg.what) {
                case 111:
                    intent = new Intent(WelComeActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 112:
                    intent = new Intent(WelComeActivity.this, ShortVideoCaptureActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    public String savedValue;

    public ArrayList<View> pageViews = new ArrayList<View>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher MAIN intent reaching an activity that is not its task's root means the app is
        // already running, so finishing here returns the user to the existing task instead of
        // opening a second start screen.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // Both window settings come before setContentView, which requestWindowFeature requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);

        ButterKnife.bind(this);

        pageViews.clear();

        // Page labels are numbered 1 to 4; only the fourth page shows its start button, though
        // each page gets the click listener.
        for (int i = 0; i < 4; i++) {
            View only = View.inflate(this, R.layout.welcme_only, null);
            final TextView welcome_only_text = (TextView) only.findViewById(R.id.welcome_only_text);
            final ImageView welcome_only_image = (ImageView) only.findViewById(R.id.welcome_only_image);
            final Button welcome_only_start = (Button) only.findViewById(R.id.welcome_only_start);
            welcome_only_text.setText("引导页" + (i + 1));
            if (i == 3) {
                welcome_only_start.setVisibility(View.VISIBLE);
            } else {
                welcome_only_start.setVisibility(View.GONE);
            }

            welcome_only_start.setOnClickListener(new WelcomeStartClickListener(this));
            pageViews.add(only);
        }
        // 设置适配器数据
        welcomeViewpage.setOffscreenPageLimit(pageViews.size());
        // The offscreen limit set just above equals the page count, so all four pages stay loaded.
        WelcomeGuideAdapter adapter = new WelcomeGuideAdapter(this, pageViews);
        welcomeViewpage.setAdapter(adapter);
        welcomeViewpage.addOnPageChangeListener(new WelcomePageChangeListener(this));
        welcomeViewpage.setCurrentItem(0);

        AppPreferences.getInstance().getPrefs(this)
                .getBoolean(AppPreferences.getInstance().firstLogin, false);

        // A missing token reads as an empty string, which selects the delayed branch below.
        savedValue = AppPreferences.getInstance().getPrefs(this).getString(AppPreferences.getInstance().token, "");

        // The begin layout is shown and the guide pager hidden, so the pages built above are not
        // displayed at this point.
        welcomeBegin.setVisibility(View.VISIBLE);

        welcomeViewpage.setVisibility(View.GONE);


        if (!CommonUtils.isEmpty(savedValue)) {
            CommonUtils.postWithToken(this, new WelcomeLoginCallback(this));
        } else {
            // Example: with no token, ShortVideoCaptureActivity opens about 1000 ms later.
            handler.sendEmptyMessageDelayed(112, 1000);
        }
    }


    @Override
    public float getSizeInDp() {
        // Design size for AutoSize, measured against the screen height since isBaseOnWidth returns
        // false.
        return CommonUtils.getInstance().getScreenThirdHeight(this);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
