// Stand-in for AndroidX core ViewPropertyAnimatorListenerAdapter (empty start/end/cancel callbacks; without its listener interface).
package androidx.core.view;

import android.view.View;

public class ViewPropertyAnimatorListenerAdapter {
    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
    }

    public void onAnimationCancel(View view) {
    }
}
