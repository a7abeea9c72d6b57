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
        // mFraction follows the fraction from 0 to 1. When mUnit is not NONE and mTotalSize is positive,
        // mCurrentSize scales with it: mTotalSize 100 at fraction 0.25 gives mCurrentSize 25.
        mView.mFraction = animator.getAnimatedFraction();
        if (mView.mUnit != ENDownloadView.DownloadUnit.NONE && mView.mTotalSize > 0.0) {
            mView.mCurrentSize = mView.mTotalSize * mView.mFraction;
        }
        mView.invalidate();
    }

}
