/*
 * Binds one type-option row to a MyShangHURuZhuTypeAdapter view holder, storing the selection
 * image and the name text. Both ids are required, and the first one missing or mistyped throws.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyShangHURuZhuTypeAdapter;

public class RuzhuTypeBinder<T extends MyShangHURuZhuTypeAdapter.ViewHolder> implements Unbinder {
    
    public RuzhuTypeBinder(T target, butterknife.internal.Finder finder, Object source) {
        
        View view;
        // The select view must be an ImageView. If it fails, the name field is never set.
        view = finder.findRequiredView(source, R.id.my_ruzhu_type_select, "field 'myRuzhuTypeSelect'");
        target.myRuzhuTypeSelect = finder.castView(view, R.id.my_ruzhu_type_select, "field 'myRuzhuTypeSelect'", ImageView.class);
        
        view = finder.findRequiredView(source, R.id.my_ruzhu_type_name, "field 'myRuzhuTypeName'");
        target.myRuzhuTypeName = finder.castView(view, R.id.my_ruzhu_type_name, "field 'myRuzhuTypeName'", TextView.class);
    }
}
