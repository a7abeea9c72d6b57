// Stand-in for PullToRefresh's PullToRefreshBase: a vertical box with a header, the refreshable view and a
// footer; a pull past the threshold at either end calls the refresh listener until onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Two-way listener: pulled down from the start, or pulled up from the end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public T mRefreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private float downY;
    private int pullDistance;
    private final int touchSlop;
    private boolean built;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stub always stacks its children vertically and reads only vertical moves, while the
        // library lays out and pulls sideways when getPullToRefreshScrollDirection gives
        // HORIZONTAL.
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        mRefreshableView = (T) createRefreshableView(context, attrs);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
        built = true;
    }

    /** Children declared in XML go into the refreshable view, as in the library. */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (built && mRefreshableView instanceof android.view.ViewGroup
                && !(mRefreshableView instanceof android.widget.AdapterView)) {
            ((android.view.ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            // A child for a refreshable view that is not a ViewGroup is added beside it in this
            // stub, while the library throws UnsupportedOperationException.
            super.addView(child, index, params);
        }
    }

    public abstract View createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getPullToRefreshScrollDirection();

    public abstract boolean isReadyForPullStart();

    public abstract boolean isReadyForPullEnd();

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final LoadingLayout start = includeStart ? headerLayout : null;
        final LoadingLayout end = includeEnd ? footerLayout : null;
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (start != null) start.setLastUpdatedLabel(label);
                if (end != null) end.setLastUpdatedLabel(label);
            }

            @Override
            public void setPullLabel(CharSequence label) {
                if (start != null) start.setPullLabel(label);
                if (end != null) end.setPullLabel(label);
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (start != null) start.setRefreshingLabel(label);
                if (end != null) end.setRefreshingLabel(label);
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (start != null) start.setReleaseLabel(label);
                if (end != null) end.setReleaseLabel(label);
            }
        };
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
        headerLayout.pull();
        footerLayout.pull();
    }

    private int threshold() {
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, the stub hands every touch to the inner view, while the library by
        // default eats move events so the content can't scroll during a refresh.
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pullDistance = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                return (dy > touchSlop && mode.permitsStart() && isReadyForPullStart())
                        || (dy < -touchSlop && mode.permitsEnd() && isReadyForPullEnd());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pullDistance = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                pullDistance = (int) (event.getY() - downY);
                LoadingLayout layout = pullDistance > 0 ? headerLayout : footerLayout;
                (pullDistance > 0 ? footerLayout : headerLayout).setVisibility(GONE);
                layout.setVisibility(VISIBLE);
                // The pull is the raw finger distance checked against a fixed 60dp, while the
                // library divides the drag by a friction factor and releases once the header is
                // fully shown.
                if (Math.abs(pullDistance) >= threshold()) {
                    layout.release();
                } else {
                    layout.pull();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pullDistance >= threshold() && mode.permitsStart()) {
                    startRefresh(true);
                } else if (-pullDistance >= threshold() && mode.permitsEnd()) {
                    startRefresh(false);
                } else {
                    onRefreshComplete();
                }
                pullDistance = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
            default:
                return true;
        }
    }

    /** Shows the start or end pull layout for a moment, when that end may be pulled. */
    void bounce(boolean atStart) {
        if (refreshing || !(atStart ? mode.permitsStart() : mode.permitsEnd())) {
            return;
        }
        LoadingLayout layout = atStart ? headerLayout : footerLayout;
        layout.pull();
        layout.setVisibility(VISIBLE);
        postDelayed(() -> {
            if (!refreshing) {
                layout.setVisibility(GONE);
            }
        }, 300);
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        LoadingLayout layout = fromStart ? headerLayout : footerLayout;
        layout.setVisibility(VISIBLE);
        layout.refreshing();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
