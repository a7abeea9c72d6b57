/*
 * Checks TitledFragmentPagerAdapter using three text-only fragments in a ViewPager. After
 * setAdapter, the first two pages have views and the third has none yet. Paging to the third hides
 * the first: isHidden is true, the view is GONE and there is one onHiddenChanged call. Paging back
 * shows it again and hides the third. The main looper is idled after each step so pending fragment
 * work runs before the assertions.
 */
package app.activities.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ralteto.app.activities.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coupon and order tabs page through fragments that the adapter shows and hides. */
@RunWith(RobolectricTestRunner.class)
public class TitledFragmentPagerAdapterTest {

    /**
     * Public and static so the fragment manager can instantiate it. It shows its "title" argument
     * as its whole view and counts hide and show changes.
     */
    public static class PageFragment extends androidx.fragment.app.Fragment {
        int hiddenChanges;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(getActivity());
            // Reads the arguments field directly, so a page created without setArguments would
            // throw here.
            text.setText(mArguments.getString("title"));
            return text;
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            // Counts every change, hiding and showing alike.
            hiddenChanges++;
        }
    }

    private static PageFragment page(String title) {
        PageFragment f = new PageFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Test
    public void pagingAddsShowsAndHidesTheFragmentsInThePager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(R.id.my_coupon_viewpager);
        activity.setContentView(pager);
        ArrayList<androidx.fragment.app.Fragment> fragments = new ArrayList<>(Arrays.asList(page("a"), page("b"), page("c")));
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(activity.getSupportFragmentManager(), activity,
                new ArrayList<>(Arrays.asList("All", "Unpaid", "Paid")), fragments);

        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unpaid", adapter.getPageTitle(1));
        // ViewPager keeps one page on each side by default, so pages 0 and 1 are created and page
        // 2 is not.
        assertEquals(2, pager.getChildCount());
        assertEquals("a", ((TextView) fragments.get(0).getView()).getText().toString());
        assertSame(pager, fragments.get(1).getView().getParent());
        assertNull(fragments.get(2).getView());

        // At page 2 only pages 1 and 2 are in range, so page 0 is the one that leaves the window
        // and gets hidden.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        PageFragment first = (PageFragment) fragments.get(0);
        assertTrue(first.isHidden());
        assertEquals(View.GONE, first.getView().getVisibility());
        // Exactly one change: moving to page 2 hid page 0 once and did not show it again.
        assertEquals(1, first.hiddenChanges);
        assertSame(pager, fragments.get(2).getView().getParent());

        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isHidden());
        assertEquals(View.VISIBLE, first.getView().getVisibility());
        // Back at page 0, page 2 falls out of range and is hidden in turn.
        assertTrue(((PageFragment) fragments.get(2)).isHidden());
    }
}
