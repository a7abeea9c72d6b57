// Stand-in for AndroidX Fragment: a piece of UI that its FragmentManager attaches to a container view
// (also its obfuscated members: L/O/F/a0 = onCreate/onCreateView/onActivityCreated/onResume, h() = getActivity).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int RESUMED = 3;

    int mState = INITIALIZING;
    FragmentActivity mHost;
    /** The arguments bundle (obfuscated mArguments). */
    public Bundle h;
    /** Obfuscated mCalled, set by the lifecycle callbacks. */
    public boolean F;
    View mView;
    ViewGroup mContainer;
    int mContainerId;
    String mTag;
    boolean mAdded;
    boolean mHidden;
    boolean mDetached;

    public void setArguments(Bundle args) {
        h = args;
    }

    /** Obfuscated spelling of {@link #setArguments}. */
    public void p0(Bundle args) {
        setArguments(args);
    }

    public Bundle getArguments() {
        return h;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    /** Obfuscated spelling of {@link #getActivity}. */
    public final FragmentActivity h() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Resources getResources() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost.getResources();
    }

    public View getView() {
        return mView;
    }

    public final String getTag() {
        return mTag;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public void startActivity(Intent intent) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        mHost.startActivity(intent);
    }

    /** Obfuscated spelling of {@link #startActivity}. */
    public void v0(Intent intent) {
        startActivity(intent);
    }

    public void onCreate(Bundle savedInstanceState) {
        L(savedInstanceState);
    }

    public void L(Bundle savedInstanceState) {
        F = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return O(inflater, container, savedInstanceState);
    }

    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        F(savedInstanceState);
    }

    public void F(Bundle savedInstanceState) {
        F = true;
    }

    public void onResume() {
        a0();
    }

    public void a0() {
        F = true;
    }

    public void onPause() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }
}
