/*
 * Binds MyBabyActivity's list view and its add row after the shared header binding. The add row is
 * only type-checked, not stored, and a click on it starts MyAddBabyActivity for a result.
 */
package app.ui.binding;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyAddBabyActivity;
import com.ralteto.app.activities.activity.my.MyBabyActivity;
import com.ruffian.library.widget.RLinearLayout;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * @描述:    MyBabyActivity的视图绑定
 **/

public class MyBabyBinding<T extends MyBabyActivity> extends HeaderBinding<T> {
    public MyBabyBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.myBabyListview = finder.castView(finder.findRequiredView(source, R.id.my_baby_listview, "field 'myBabyListview'"), R.id.my_baby_listview, "field 'myBabyListview'", ListView.class);
        View view = finder.findRequiredView(source, R.id.my_baby_add, "field 'myBabyAdd' and method 'onViewClicked'");
        finder.castView(view, R.id.my_baby_add, "field 'myBabyAdd'", RLinearLayout.class);
        // This uses request code 69, the same code BabyItemClickListener uses to open the edit
        // screen. The activity's result handling therefore cannot tell adding from editing by
        // request code alone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // 打开添加宝宝页面
                target.startActivityForResult(new Intent(target, MyAddBabyActivity.class), 69);
            }
        });
    }
}
