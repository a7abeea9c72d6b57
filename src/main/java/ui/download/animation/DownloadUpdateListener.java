package ui.download.animation;

import android.animation.ValueAnimator;

import moe.codeest.enviews.ENDownloadView;

public class DownloadUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ENDownloadView mView;

    public DownloadUpdateListener(ENDownloadView view) {
        this.mView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // p follows the fraction from 0 to 1. When h is not NONE and e_4 is positive, d scales
        // with it: e_4 100 at fraction 0.25 gives d 25.
        mView.p = animator.getAnimatedFraction();
        if (mView.h != ENDownloadView.c_2.NONE && mView.e_4 > 0.0) {
            mView.d = mView.e_4 * mView.p;
        }
        mView.invalidate();
    }

}
