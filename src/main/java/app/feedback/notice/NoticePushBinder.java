/*
 * Binds the push notice screen's list view onto the activity after the superclass binding. A
 * missing id, or a view that is not a ListView, stops binding with an error naming the field.
 */
package app.feedback.notice;

import android.widget.ListView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.notice.MyNoticePushActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.Finder;

public class NoticePushBinder<T extends MyNoticePushActivity> extends HeaderBinding<T> {
    public NoticePushBinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.myCotiocePushListview = finder.castView(
                finder.findRequiredView(source, R.id.my_cotioce_push_listview, "field 'myCotiocePushListview'")
        , R.id.my_cotioce_push_listview, "field 'myCotiocePushListview'", ListView.class);
    }
}
