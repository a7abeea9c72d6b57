/*
 * Binds the school-selection screen's title, list and confirm button into
 * MyZhangHuSelectSchoolActivity. On confirm, the code scans checkedStates for a true entry and
 * takes the school object at the same index in schools. It copies that school's businessId and
 * businessName into the activity's own intent as the extras id and name, sets that intent as the
 * result with code 77, and finishes. All of this depends on SchoolListCallback having filled both
 * lists in step.
 */
package app.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuSelectSchoolActivity;
import com.ralteto.app.activities.tools.MyListView;

import app.activity.helper.HeaderBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.json.JSONObject;

public class SchoolSelectBinder<T extends MyZhangHuSelectSchoolActivity> extends HeaderBinding<T> {
    public SchoolSelectBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        view = finder.findRequiredView(source, R.id.zhanghu_select_shool_title, "field 'zhanghuSelectShoolTitle'");
        target.zhanghuSelectShoolTitle = finder.castView(view, R.id.zhanghu_select_shool_title, "field 'zhanghuSelectShoolTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.zhanghu_select_shool_mylist, "field 'zhanghuSelectShoolMylist'");
        target.zhanghuSelectShoolMylist = finder.castView(view, R.id.zhanghu_select_shool_mylist, "field 'zhanghuSelectShoolMylist'", MyListView.class);
        view = finder.findRequiredView(source, R.id.zhanghu_select_shool_sure, "field 'zhanghuSelectShoolSure' and method 'onViewClicked'");
        // The confirm view stays local; only its listener is needed.
        TextView sureText = finder.castView(view, R.id.zhanghu_select_shool_sure, "field 'zhanghuSelectShoolSure'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // If no entry is true, or checkedStates is still empty because the list has not
                // loaded, the loop finds nothing and the screen stays open.
                for(int i =0;i<target.checkedStates.size();i++){
                    if(target.checkedStates.get(i)){
                        JSONObject obj = target.schools.get(i);
                        if(obj != null) {
                            // The intent that started the activity is reused as the result, so any
                            // extras it arrived with go back to the caller along with id and name.
                            Intent schoolselect = target.getIntent();
                            schoolselect.putExtra("id",obj.optString("businessId"));
                            schoolselect.putExtra("name",obj.optString("businessName"));
                            // The caller receives 77 as the result code. The extras come from
                            // optString, so a missing key sends an empty string.
                            target.setResult(77,schoolselect);
                            target.finish();
                        }
                    }
                }
            }
        });
    }
}
