/*
 * Serves a fixed list of fragments with matching titles to a ViewPager. Pages are never destroyed.
 * Leaving a page hides its fragment, and instantiating a page shows it again, each step in its own
 * committed transaction on the stored FragmentManager. The page count comes from the fragment list
 * alone.
 */
package app.activities.my.order;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TitledFragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    
    /**
     * This is the same manager passed to super. The show and hide transactions use it directly.
     */
    public androidx.fragment.app.FragmentManager fragmentManager;
    
    public ArrayList<String> titles;
    
    public ArrayList<androidx.fragment.app.Fragment> fragments;
    
    /**
     * Both lists are kept by reference, not copied. titles needs at least as many entries as
     * fragments, because getCount() counts fragments while getPageTitle() indexes titles by the same position.
     */
    public TitledFragmentPagerAdapter(androidx.fragment.app.FragmentManager fm, Context ctx, ArrayList<String> titles, ArrayList<androidx.fragment.app.Fragment> fragments) {
        
        super(fm);
        fragmentManager = fm;
        this.titles = titles;
        this.fragments = fragments;
    }
    
    @Override
    public int getCount() {
        
        return fragments.size();
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        
        return titles.get(position);
    }
    
    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        
        return fragments.get(position);
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        
        // super.destroyItem is not called, so the fragment stays added and only becomes hidden.
        // Its state survives for when the page comes back.
        androidx.fragment.app.Fragment f = fragments.get(position);
        androidx.fragment.app.FragmentManager fm = fragmentManager;
        // A null fragmentManager makes throw null raise a NullPointerException here.
        if (fm == null) {
            throw null;
        }
        // The hide goes in a separate transaction from any the superclass opens. commit()
        // schedules it rather than running it at once.
        androidx.fragment.app.FragmentTransaction ft = new androidx.fragment.app.BackStackRecord(fm);
        ft.hide(f);
        ft.commit();
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        
        // The superclass adds or reattaches the fragment for this position through getItem. The
        // following transaction then undoes any earlier hide from destroyItem.
        androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) super.instantiateItem(container, position);
        androidx.fragment.app.FragmentManager fm = fragmentManager;
        if (fm == null) {
            throw null;
        }
        // Showing is committed on its own, so it can run after the superclass's pending
        // transaction is finished.
        androidx.fragment.app.FragmentTransaction ft = new androidx.fragment.app.BackStackRecord(fm);
        ft.show(f);
        ft.commit();
        return f;
    }
}
