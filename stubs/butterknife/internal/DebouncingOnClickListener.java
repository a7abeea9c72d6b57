// Stand-in for ButterKnife 8's DebouncingOnClickListener: lets one click through per frame.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final Runnable ENABLE_AGAIN = () -> { };
    private static Handler sMain;

    // Clicks are off while ENABLE_AGAIN waits on the main looper, i.e. until the next frame runs.
    @Override
    public final void onClick(View v) {
        Handler main = mainHandler();
        if (!main.hasCallbacks(ENABLE_AGAIN)) {
            main.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    private static Handler mainHandler() {
        Looper looper = Looper.getMainLooper();
        if (sMain == null || sMain.getLooper() != looper) {
            sMain = new Handler(looper);
        }
        return sMain;
    }

    public abstract void doClick(View v);
}
