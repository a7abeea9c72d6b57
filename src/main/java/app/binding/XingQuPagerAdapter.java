/*
 * Pages through Fragment_XingQu instances and titles each page with its JSON entry's "name". Pages
 * leaving the window are hidden in their own transaction instead of being detached. Returning
 * pages are attached or added by the superclass, then shown in a second transaction, so a hidden
 * page reappears with the view it had.
 */
package app.binding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.ralteto.app.activities.activity.fragment.xingqu.Fragment_XingQu;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Pager over a caller-owned list of Fragment_XingQu. Both lists are stored by reference, so caller
 * changes show up here. The page count comes from fragments, so titles must hold at least as many
 * entries, or getPageTitle(i) throws IndexOutOfBoundsException.
 */
public class XingQuPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used to build the hide and show transactions below.
     */
    public FragmentManager fragmentManager;
    public ArrayList<JSONObject> titles;
    public ArrayList<Fragment_XingQu> fragments;

    public XingQuPagerAdapter(FragmentManager fm, Context context, ArrayList<JSONObject> titles, ArrayList<Fragment_XingQu> fragments) {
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
        // The superclass asks for this only when it finds no fragment under the position's tag.
        return fragments.get(position);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // super.destroyItem is skipped, so the page stays attached and is only hidden; the
        // fragment is taken by position, not from object.
        Fragment fragment = fragments.get(position);
        FragmentTransaction transaction =
            new BackStackRecord(fragmentManager);
        transaction.hide(fragment);
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction transaction =
            new BackStackRecord(fragmentManager);
        // show reverses an earlier hide from destroyItem; on a fragment that is not hidden it
        // changes nothing.
        transaction.show(fragment);
        transaction.commit();
        return fragment;
    }
}
