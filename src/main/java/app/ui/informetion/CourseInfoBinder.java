/*
 * Runs HeaderBinding's binding, then stores the required text view kcinfor_in_information_text in
 * KCInforInInformationActivity. Binding throws if the layout lacks that id or declares something
 * other than a TextView there.
 */
package app.ui.informetion;

import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.KCInforInInformationActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.Finder;

public class CourseInfoBinder<T extends KCInforInInformationActivity> extends HeaderBinding<T> {
    public CourseInfoBinder(T activity, Finder finder, Object source) {
        super(activity, finder, source);
        activity.kcinforInInformationText = finder.castView(finder.findRequiredView(source, R.id.kcinfor_in_information_text, "field 'kcinforInInformationText'"), R.id.kcinfor_in_information_text, "field 'kcinforInInformationText'", TextView.class);
    }
}
