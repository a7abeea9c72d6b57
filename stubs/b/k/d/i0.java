// Stand-in for AndroidX FragmentPagerAdapter under its obfuscated spelling b.k.d.i0 (l = getItem).
package b.k.d;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class i0 extends b.v.a.a_2 {
    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;

    public i0(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment l(int position);

    @Override
    public Object e(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = l(position);
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            mCurTransaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean f(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
