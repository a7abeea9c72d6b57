package ui.download.animation;

import android.animation.ValueAnimator;

import moe.codeest.enviews.ENPlayView;

public class PlayUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ENPlayView mView;

    public PlayUpdateListener(ENPlayView view) {
        this.mView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // mFraction runs from 1 down to 0 as the animation goes forward, so fraction 0.3 gives 0.7.
        mView.mFraction = 1 - animation.getAnimatedFraction();
        mView.invalidate();
    }
}
