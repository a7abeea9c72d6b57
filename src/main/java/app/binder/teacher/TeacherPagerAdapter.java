/*
 * Supplies teacher fragments to a ViewPager from a caller-owned list, taking the page count from
 * that list and the titles from a parallel array. The base adapter would detach pages that scroll
 * away. Instead, destroyItem only hides the fragment, and instantiateItem shows it again after the
 * base class has found or added it. Each of these steps runs in its own committed transaction on
 * the stored manager.
 */
package app.binder.teacher;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.ralteto.app.activities.activity.fragment.teacher.Fragment_Teacher;

import java.util.ArrayList;

/**
 * The count comes from fragments, and getPageTitle indexes titles by the same position. Titles must be at
 * least as long, or getPageTitle throws ArrayIndexOutOfBoundsException.
 */
public class TeacherPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;
    public FragmentManager fragmentManager;
    /**
     * Held by reference rather than copied, so later edits to the caller's list change what
     * getCount and getItem return.
     */
    public ArrayList<Fragment_Teacher> fragments;
    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    /**
     * context is accepted but never stored or used.
     */
    public TeacherPagerAdapter(FragmentManager fm, Context context, String[] titles, ArrayList<Fragment_Teacher> fragments2) {
        super(fm);
        this.fragmentManager = fm;
        this.titles = titles;
        this.fragments = fragments2;
    }

    @Override
    public int getCount() {

        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int position, Object object) {

        // Looks the fragment up by position in the list rather than using object, so the list must
        // still hold that fragment at the same index.
        Fragment quickerFragment = fragments.get(position);
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        transaction.hide(quickerFragment);
        transaction.commit();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base call reuses the fragment the manager already holds for this page, or adds the
        // one from getItem. Calling show then undoes any earlier hide from destroyItem.
        Fragment fragment = (Fragment) super.instantiateItem(container,
                position);
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        transaction.show(fragment);
        transaction.commit();
        return fragment;
    }
}
