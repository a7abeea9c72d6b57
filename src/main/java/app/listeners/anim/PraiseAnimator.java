/*
 * One TextView is created per animator and reused. showText sets its text. playAnimation attaches
 * it to the activity's content view at the anchor's position, runs an 800 ms rise-and-fade, and
 * detaches it at the end. Call showText first, because playAnimation does not set the text.
 */
package app.listeners.anim;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Floats a short text such as "+1" up from a view and fades it out, over the activity's content.
 */
public class PraiseAnimator {

    public static final long DURATION = 800;

    public final Activity activity;
    public final TextView textView;

    public PraiseAnimator(Activity activity) {
        this.activity = activity;
        textView = new TextView(activity);
        textView.setTextColor(Color.RED);
        textView.setTextSize(16);
    }

    public void showText(String text) {
        textView.setText(text);
    }

    /** Places the text above the anchor and lets it rise and fade, then removes it. */
    public void playAnimation(LinearLayout anchor) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Detached first so that a replay before the last animation ended does not add a view that
        // already has a parent, which would throw.
        if (textView.getParent() != null) {
            ((ViewGroup) textView.getParent()).removeView(textView);
        }
        int[] anchorPos = new int[2];
        int[] contentPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        content.getLocationInWindow(contentPos);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Positions are made relative to the content view. E.g. an anchor at x 200 px, content at
        // 0 and an anchor width of 100 put the text's left edge at 250, the anchor's center.
        textView.setTranslationX(anchorPos[0] - contentPos[0] + anchor.getWidth() / 2f);
        textView.setTranslationY(anchorPos[1] - contentPos[1]);
        // Reset because the previous run left the view at alpha 0.
        textView.setAlpha(1f);
        textView.setVisibility(View.VISIBLE);
        content.addView(textView, params);
        textView.animate()
                .translationYBy(-anchor.getHeight() - 60)
                .alpha(0f)
                .setDuration(DURATION)
                .withEndAction(() -> {
                    if (textView.getParent() != null) {
                        ((ViewGroup) textView.getParent()).removeView(textView);
                    }
                })
                .start();
    }
}
