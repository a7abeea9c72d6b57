package ui.download.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import moe.codeest.enviews.ENDownloadView;

public class DownloadEndListener extends AnimatorListenerAdapter {

    public final ENDownloadView mView;

    public DownloadEndListener(ENDownloadView view) {
        this.mView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // mCurrentState is set before calling a, so that call already sees the value 1.
        mView.mCurrentState = 1;
        ENDownloadView.a(mView);
    }

}
