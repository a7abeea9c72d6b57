/*
 * Pages through a caller-owned list of fragments and titles each page with the "name" of the
 * matching JSON object. Pages leaving the window are hidden in their own committed transaction
 * instead of being detached by FragmentPagerAdapter. Returning pages are attached or added by the
 * superclass, then shown in a second transaction.
 */
package app.binding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.json.JSONObject;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    /**
     * Indexed by page position, so it needs at least as many entries as fragments, and fragments
     * alone sets the count.
     */
    public ArrayList<JSONObject> titles;
    public ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, Context context, ArrayList<JSONObject> titles, ArrayList<Fragment> fragments) {
        super(fm);

        this.fragmentManager = fm;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles.get(i).optString("name");
    }

    @Override
    public Fragment getItem(int position) {
        // The superclass asks for this only when no fragment is registered under the position's
        // tag yet.
        return fragments.get(position);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // super.destroyItem is skipped, so the fragment stays attached and is only hidden.
        Fragment fragment = fragments.get(position);
        FragmentTransaction transaction =
            new BackStackRecord(fragmentManager);
        transaction.hide(fragment);
        transaction.commit();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction transaction =
            new BackStackRecord(fragmentManager);
        transaction.show(fragment);
        transaction.commit();
        return fragment;
    }
}
