// Stand-in for AndroidX RecyclerView: creates and binds a holder for each adapter item and lays them out through its LinearLayoutManager (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwner == null ? NO_POSITION : mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<RecyclerView> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_POSITION;
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mObservers)) {
                rv.rebuild();
            }
        }

        /**
         * Each change notification rebuilds every holder and scrolls back to the top, while the
         * library updates only the affected items and keeps the scroll position.
         */
        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class LayoutManager {
        abstract boolean isVertical();
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private float mLastX;
    private float mLastY;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservers.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (ViewHolder holder : mHolders) {
            if (holder.mPosition == position) {
                return holder;
            }
        }
        return null;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        for (ViewHolder h : mHolders) {
            if (mAdapter != null) {
                mAdapter.onViewDetachedFromWindow(h);
            }
            h.mOwner = null;
        }
        mHolders.clear();
        removeAllViews();
        scrollTo(0, 0);
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        // A holder is created and bound for every item at once, even off screen, and the
        // attach/detach callbacks fire on rebuild rather than when views enter or leave the
        // window.
        for (int pos = 0; pos < count; pos++) {
            int type = mAdapter.getItemViewType(pos);
            ViewHolder holder = mAdapter.onCreateViewHolder(this, type);
            holder.mItemViewType = type;
            holder.mPosition = pos;
            holder.mOwner = this;
            mAdapter.onBindViewHolder(holder, pos);
            mHolders.add(holder);
            addView(holder.itemView);
            mAdapter.onViewAttachedToWindow(holder);
        }
    }

    private boolean vertical() {
        return mLayout == null || mLayout.isVertical();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Padding, margins and item decorations are ignored in measuring and layout, unlike the
        // library.
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        int along = 0;
        int across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            if (vertical()) {
                child.measure(getChildMeasureSpec(widthSpec, 0, lp == null ? LayoutParams.MATCH_PARENT : lp.width),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                along += child.getMeasuredHeight();
                across = Math.max(across, child.getMeasuredWidth());
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        getChildMeasureSpec(heightSpec, 0, lp == null ? LayoutParams.MATCH_PARENT : lp.height));
                along += child.getMeasuredWidth();
                across = Math.max(across, child.getMeasuredHeight());
            }
        }
        int w = MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY ? width : (vertical() ? across : along);
        int h = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? height : (vertical() ? along : across);
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (vertical()) {
                child.layout(0, offset, child.getMeasuredWidth(), offset + child.getMeasuredHeight());
                offset += child.getMeasuredHeight();
            } else {
                child.layout(offset, 0, offset + child.getMeasuredWidth(), child.getMeasuredHeight());
                offset += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public void scrollBy(int dx, int dy) {
        int content = 0;
        for (int i = 0; i < getChildCount(); i++) {
            content += vertical() ? getChildAt(i).getHeight() : getChildAt(i).getWidth();
        }
        int max = Math.max(0, content - (vertical() ? getHeight() : getWidth()));
        int x = vertical() ? 0 : Math.max(0, Math.min(max, getScrollX() + dx));
        int y = vertical() ? Math.max(0, Math.min(max, getScrollY() + dy)) : 0;
        int movedX = x - getScrollX();
        int movedY = y - getScrollY();
        scrollTo(x, y);
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, movedX, movedY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // There is no fling, touch slop or interception. A drag that starts on a child that
        // handles touches never reaches here, and scrolling stops as soon as the finger lifts,
        // unlike the library.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = e.getX();
                mLastY = e.getY();
                notifyState(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (mLastX - e.getX()), (int) (mLastY - e.getY()));
                mLastX = e.getX();
                mLastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                notifyState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    private void notifyState(int state) {
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }
}
