/*
 * Binds MySaveActivity's three sections (kecheng, jigou and zhishiku) after the header binding in
 * the superclass. Each section follows one pattern: its title TextView and a plain View are stored
 * on the target, then its LinearLayout container gets a listener that sends clicks to
 * target.onViewClicked with the tapped view. A FrameLayout between the second and third sections
 * is only type-checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MySaveActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * View binding for {@link MySaveActivity}
 */
public class MySaveBinding<T extends MySaveActivity> extends HeaderBinding<T> {

    public MySaveBinding(T target, Finder finder, Object object) {
        super(target, finder, object);
        target.mySaveKechengTitle = finder.castView(finder.findRequiredView(object, R.id.my_save_kecheng_title, "field 'mySaveKechengTitle'"), R.id.my_save_kecheng_title, "field 'mySaveKechengTitle'", TextView.class);
        // This is assigned from finder.findRequiredView directly with no class argument, so the field takes the
        // value untyped. The jigou and zhishiku views are bound the same way.
        target.mySaveKechengView = finder.findRequiredView(object, R.id.my_save_kecheng_view, "field 'mySaveKechengView'");
        // The container is cast to LinearLayout only to check its type. The listener is attached
        // to the uncast reference, which is the same object.
        View view2 = finder.findRequiredView(object, R.id.my_save_kecheng, "field 'mySaveKecheng' and method 'onViewClicked'");
        finder.castView(view2, R.id.my_save_kecheng, "field 'mySaveKecheng'", LinearLayout.class);
        // The three containers share one onViewClicked, and the handler receives the tapped
        // container as its only argument.
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The jigou section repeats the kecheng order: title, plain view, then the clickable
        // container.
        target.mySaveJigouTitle = finder.castView(finder.findRequiredView(object, R.id.my_save_jigou_title, "field 'mySaveJigouTitle'"), R.id.my_save_jigou_title, "field 'mySaveJigouTitle'", TextView.class);
        target.mySaveJigouView = finder.findRequiredView(object, R.id.my_save_jigou_view, "field 'mySaveJigouView'");
        View view3 = finder.findRequiredView(object, R.id.my_save_jigou, "field 'mySaveJigou' and method 'onViewClicked'");
        finder.castView(view3, R.id.my_save_jigou, "field 'mySaveJigou'", LinearLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Nothing is stored for this FrameLayout. The lookup only makes binding fail if the id is
        // missing or holds another class.
        finder.castView(finder.findRequiredView(object, R.id.my_save_framelayout, "field 'mySaveFramelayout'"), R.id.my_save_framelayout, "field 'mySaveFramelayout'", FrameLayout.class);
        target.mySaveZhishikuTitle = finder.castView(finder.findRequiredView(object, R.id.my_save_zhishiku_title, "field 'mySaveZhishikuTitle'"), R.id.my_save_zhishiku_title, "field 'mySaveZhishikuTitle'", TextView.class);
        target.mySaveZhishikuView = finder.findRequiredView(object, R.id.my_save_zhishiku_view, "field 'mySaveZhishikuView'");
        View view4 = finder.findRequiredView(object, R.id.my_save_zhishiku, "field 'mySaveZhishiku' and method 'onViewClicked'");
        finder.castView(view4, R.id.my_save_zhishiku, "field 'mySaveZhishiku'", LinearLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

}
