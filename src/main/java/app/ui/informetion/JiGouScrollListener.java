/*
 * Reacts to scrolling of the institution detail page in two zones. Within the banner height it
 * fades the header's alpha in steps. Below that it shows a sticky tab bar and selects the tab for
 * the section in view. It sets the loadedFlag it shares with JiGouTabListener for the duration of
 * this call, so that selecting a tab here does not start a smooth scroll. It stores bannerPosition
 * so the next call can tell the scroll direction.
 */
package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.JiGouInformetionActivity;

import java.util.Objects;

/**
 * 作用       :  培训机构滚动监听器
 */
public class JiGouScrollListener implements View.OnScrollChangeListener {

    private final JiGouInformetionActivity jiGouInfoActivity;

    public JiGouScrollListener(JiGouInformetionActivity jiGouInfoActivity) {
        this.jiGouInfoActivity = jiGouInfoActivity;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        jiGouInfoActivity.onWindowFocusChanged(true);
        // Set before any select() below, so that JiGouTabListener sees the flag and skips its
        // scroll.
        jiGouInfoActivity.loadedFlag = true;
        //滑动渐变
        int factor = jiGouInfoActivity.bannerHeight/10;
        // factor is bannerHeight/10 in integer maths, so bannerHeight must be at least 10 or the
        // division below fails. Example: with bannerHeight 500, factor is 50, and scrollY 130
        // gives 130/50 = 2, so alpha is 0.2.
        if (scrollY<=jiGouInfoActivity.bannerHeight){
            if (jiGouInfoActivity.bannerPosition>scrollY && scrollY > 0){
                float alpha = (float) ((scrollY/factor)*0.1);
                // Only when scrolling up (the previous position was greater) are alphas of 0.2 or
                // less forced to 0, so the header vanishes fully near the top. A scrollY of 0, or
                // one equal to the previous position, leaves alpha unchanged.
                if (alpha<=0.2f) alpha = 0f;
                jiGouInfoActivity.jigouInformetionHeader.setAlpha(alpha);
            }else if (jiGouInfoActivity.bannerPosition<scrollY && scrollY > 0){
                float alpha = (float) ((scrollY/factor)*0.1);
                jiGouInfoActivity.jigouInformetionHeader.setAlpha(alpha);
            }
        } else {
            // 吸附布局检测
            if (scrollY >= jiGouInfoActivity.cardBottomY-370) {
                // 设置吸附布局为可见
                jiGouInfoActivity.jjigouInformetionTab.setVisibility(View.VISIBLE);
                // 判断滚动位置归属哪个区间，选中对应选项卡
                if (scrollY >= jiGouInfoActivity.cardBottomY - jiGouInfoActivity.stickyThreshold
                        && scrollY < jiGouInfoActivity.courseBottomY - jiGouInfoActivity.stickyThreshold) {
                    // Each tab's range runs from its section's bottom Y minus stickyThreshold up
                    // to the next section's. Example: with cardBottomY 1200, courseBottomY 2000
                    // and a threshold of 150, any scrollY from 1050 to 1849 selects tab 0. Only
                    // tabs 0 to 2 are chosen here, and past introBottomY minus the threshold the
                    // selection is left as it was.
                    Objects.requireNonNull(jiGouInfoActivity.jjigouInformetionTab.getTabAt(0)).select();
                } else if (scrollY >= jiGouInfoActivity.courseBottomY - jiGouInfoActivity.stickyThreshold
                        && scrollY < jiGouInfoActivity.experienceBottomY - jiGouInfoActivity.stickyThreshold) {
                    Objects.requireNonNull(jiGouInfoActivity.jjigouInformetionTab.getTabAt(1)).select();
                } else if (scrollY >= jiGouInfoActivity.experienceBottomY - jiGouInfoActivity.stickyThreshold
                        && scrollY < jiGouInfoActivity.introBottomY - jiGouInfoActivity.stickyThreshold) {
                    Objects.requireNonNull(jiGouInfoActivity.jjigouInformetionTab.getTabAt(2)).select();
                }
            } else if (scrollY < jiGouInfoActivity.cardBottomY - 370){
                // Below cardBottomY minus 370 the sticky bar is hidden again.
                jiGouInfoActivity.jjigouInformetionTab.setVisibility(View.GONE);
            }
        }
        // Records this position for the direction check on the next call.
        jiGouInfoActivity.bannerPosition = scrollY;
        // Cleared once selection is done, so later user taps on tabs scroll normally.
        jiGouInfoActivity.loadedFlag = false;
    }
}
