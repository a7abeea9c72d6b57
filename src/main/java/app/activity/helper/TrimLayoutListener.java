/*
 * Reads the preview layout's size after it is first measured, stores it as the video size and
 * updates the video layout.
 */
package app.activity.helper;

import android.view.ViewTreeObserver;

import com.ralteto.app.activities.activity.VideoTrimActivity;

public class TrimLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final VideoTrimActivity activity;

    public TrimLayoutListener(VideoTrimActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        // The listener removes itself first, so it runs only once, not on every later layout pass.
        activity.previewLayout.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
        activity.videoWidth = activity.previewLayout.getMeasuredWidth();
        activity.videoHeight = activity.previewLayout.getMeasuredHeight();
        activity.updateVideoLayout();
    }
}
