// Stand-in for AndroidX BackStackRecord: the FragmentTransaction that its FragmentManager executes.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord extends FragmentTransaction {
    final FragmentManager mManager;
    private boolean mCommitted;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    @Override
    public int commit() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        mManager.enqueue(this);
        return -1;
    }

    @Override
    public int commitAllowingStateLoss() {
        return commit();
    }

    /**
     * Ops run in order straight away, with no animations, transitions or back-stack entry.
     */
    void executeOps() {
        for (Op op : mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_REPLACE:
                    for (Fragment old : new ArrayList<>(mManager.mAdded)) {
                        if (old.mContainerId == op.containerId && old != f) {
                            mManager.removeFragment(old);
                        }
                    }
                    if (!mManager.mAdded.contains(f)) {
                        mManager.addFragment(f, op.containerId, op.tag);
                    }
                    break;
                case OP_ADD:
                    mManager.addFragment(f, op.containerId, op.tag);
                    break;
                case OP_REMOVE:
                    mManager.removeFragment(f);
                    break;
                case OP_HIDE:
                    mManager.setHidden(f, true);
                    break;
                case OP_SHOW:
                    mManager.setHidden(f, false);
                    break;
                default:
                    break;
            }
        }
    }
}
