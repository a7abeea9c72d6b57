/*
 * Looks up the required views welcome_begin and welcome_viewpage in source and assigns them, cast
 * to LinearLayout and ViewPager, to the target activity's fields.
 */
package app.activity.helper;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.WelComeActivity;

public class WelcomeBinder<T extends WelComeActivity> implements Unbinder {
    @Override
    public void unbind() {
    }

    /**
     * Binding happens in the constructor, so the fields are set as soon as the binder exists;
     * findRequiredView fails when an id is absent.
     */
    public WelcomeBinder(final T target, butterknife.internal.Finder finder, Object source) {
        target.welcomeBegin = finder.castView(finder.findRequiredView(source, R.id.welcome_begin, "field 'welcomeBegin'"), R.id.welcome_begin, "field 'welcomeBegin'", LinearLayout.class);
        target.welcomeViewpage = finder.castView(finder.findRequiredView(source, R.id.welcome_viewpage, "field 'welcomeViewpage'"), R.id.welcome_viewpage, "field 'welcomeViewpage'", ViewPager.class);
    }
}
