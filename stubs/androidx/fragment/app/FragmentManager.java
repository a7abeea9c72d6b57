// Stand-in for AndroidX FragmentManager: runs transactions and moves fragments with the host's lifecycle.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mHost;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    final ArrayList<BackStackRecord> mPending = new ArrayList<>();
    int mCurState = Fragment.CREATED;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecCommit = this::executePendingTransactions;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    /**
     * Searches only added fragments, oldest first; the library checks the most recently added
     * first, then other active fragments.
     */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : mAdded) {
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    void enqueue(BackStackRecord record) {
        mPending.add(record);
        mHandler.removeCallbacks(mExecCommit);
        mHandler.post(mExecCommit);
    }

    /**
     * There is no main-thread or re-entrancy check; the library throws when this is called while
     * transactions are already executing.
     */
    public boolean executePendingTransactions() {
        boolean ran = !mPending.isEmpty();
        while (!mPending.isEmpty()) {
            mPending.remove(0).executeOps();
        }
        return ran;
    }

    void dispatchState(int state) {
        executePendingTransactions();
        // Never below CREATED, so a fragment added after onDestroy is still created, while the
        // library does not run transactions once its host is destroyed.
        mCurState = Math.max(state, Fragment.CREATED);
        for (Fragment f : new ArrayList<>(mAdded)) {
            moveToState(f, state);
        }
        if (state == Fragment.INITIALIZING) {
            mAdded.clear();
        }
    }

    void addFragment(Fragment f, int containerId, String tag) {
        if (mAdded.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        f.mContainerId = containerId;
        if (tag != null) {
            f.mTag = tag;
        }
        f.mAdded = true;
        mAdded.add(f);
        moveToState(f, mCurState);
    }

    void removeFragment(Fragment f) {
        moveToState(f, Fragment.INITIALIZING);
        mAdded.remove(f);
    }

    void setHidden(Fragment f, boolean hidden) {
        if (f.mHidden != hidden) {
            f.mHidden = hidden;
            if (f.mView != null) {
                f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
            f.onHiddenChanged(hidden);
        }
    }

    void moveToState(Fragment f, int state) {
        if (f.mState < state) {
            if (f.mState == Fragment.INITIALIZING) {
                f.mHost = mHost;
                f.onCreate(null);
                f.mState = Fragment.CREATED;
            }
            if (f.mState == Fragment.CREATED && state >= Fragment.ACTIVITY_CREATED) {
                createView(f);
                f.onActivityCreated(null);
                f.mState = Fragment.ACTIVITY_CREATED;
            }
            if (f.mState == Fragment.ACTIVITY_CREATED && state == Fragment.RESUMED) {
                f.onResume();
                f.mState = Fragment.RESUMED;
            }
        } else if (f.mState > state) {
            if (f.mState == Fragment.RESUMED) {
                f.onPause();
                f.mState = Fragment.ACTIVITY_CREATED;
            }
            if (f.mState == Fragment.ACTIVITY_CREATED && state < Fragment.ACTIVITY_CREATED) {
                f.onDestroyView();
                if (f.mContainer != null && f.mView != null) {
                    f.mContainer.removeView(f.mView);
                }
                f.mView = null;
                f.mContainer = null;
                f.mState = Fragment.CREATED;
            }
            if (f.mState == Fragment.CREATED && state == Fragment.INITIALIZING) {
                f.onDestroy();
                f.mHost = null;
                f.mAdded = false;
                f.mState = Fragment.INITIALIZING;
            }
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.mContainerId != 0) {
            View found = mHost.findViewById(f.mContainerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                        + " for fragment " + f);
            }
            container = (ViewGroup) found;
        }
        f.mContainer = container;
        f.mView = f.onCreateView(LayoutInflater.from(mHost), container, null);
        if (f.mView != null) {
            if (container != null) {
                container.addView(f.mView);
            }
            if (f.mHidden) {
                f.mView.setVisibility(View.GONE);
            }
            f.onViewCreated(f.mView, null);
        }
    }
}
