// Stand-in for PullToRefresh's OverscrollHelper: when the inner view flings past its top or bottom, the
// pull layout of that end shows briefly, as the library's bounce does.
package com.handmark.pulltorefresh.library;

public final class OverscrollHelper {

    private OverscrollHelper() {
    }

    /**
     * Called from the inner view's overScrollBy. scrollRange is how far the content can scroll; a
     * touch drag is left to the pull gesture itself.
     */
    public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
                                    int scrollRange, boolean isTouchEvent) {
        if (isTouchEvent) {
            return;
        }
        // deltaX and scrollX are ignored here, while the library uses them for horizontal pull
        // views.
        int target = scrollY + deltaY;
        if (target < 0) {
            view.bounce(true);
        } else if (target > scrollRange) {
            view.bounce(false);
        }
    }
}
