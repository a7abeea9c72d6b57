/*
 * Binds the feedback screen onto the activity. It covers a text editor, an input row, three image
 * slots, a submit button, and a warning image and text. Each slot has a placeholder, a picture and
 * a tappable container. The input row, all three slot containers and the submit button forward
 * clicks to one activity handler, which gets the clicked view and must branch on its id. Binding
 * runs after the superclass and stops with an error naming the field if any id is missing or has
 * another type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyFanKuiActivity;
import com.ralteto.app.activities.tools.ShapeImageView;
import com.ruffian.library.widget.RRelativeLayout;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class FanKuiActivityBinder<T extends MyFanKuiActivity> extends HeaderBinding<T> {
    public FanKuiActivityBinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.myFankuiEdit = finder.castView(
                finder.findRequiredView(source, R.id.my_fankui_edit, "field 'myFankuiEdit'")
        , R.id.my_fankui_edit, "field 'myFankuiEdit'", EditText.class);

        View view = finder.findRequiredView(source, R.id.my_fankui_in, "field 'myFankuiIn' and method 'onViewClicked'");
        // only checks the view's type
        RRelativeLayout layout = finder.castView(view, R.id.my_fankui_in, "field 'myFankuiIn'", RRelativeLayout.class);
        // Debounced, so further taps are ignored until the current one has been handled. A fast
        // double tap on any container or on submit reaches the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Each slot binds its placeholder ImageView and its picture as separate fields. Neither
        // gets a listener; only the slot container is clickable.
        target.myFankuiOneNothing = finder.castView(
                finder.findRequiredView(source, R.id.my_fankui_one_nothing, "field 'myFankuiOneNothing'")
        , R.id.my_fankui_one_nothing, "field 'myFankuiOneNothing'", ImageView.class);

        // The picture must be the project's ShapeImageView type, so a plain ImageView at this id
        // fails the cast.
        target.myFankuiOneImage = finder.castView(
                finder.findRequiredView(source, R.id.my_fankui_one_image, "field 'myFankuiOneImage'")
        , R.id.my_fankui_one_image, "field 'myFankuiOneImage'", ShapeImageView.class);

        // This is the first slot's container. The handler receives this container view, not the
        // placeholder or picture inside it.
        View view1 = finder.findRequiredView(source, R.id.my_fankui_one, "field 'myFankuiOne' and method 'onViewClicked'");
        RRelativeLayout layout1 = finder.castView(view1, R.id.my_fankui_one, "field 'myFankuiOne'", RRelativeLayout.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Slots two and three repeat the first slot's placeholder, picture and container pattern
        // under their own ids.
        target.myFankuiTwoNothing = finder.castView(
                finder.findRequiredView(source, R.id.my_fankui_two_nothing, "field 'myFankuiTwoNothing'")
        , R.id.my_fankui_two_nothing, "field 'myFankuiTwoNothing'", ImageView.class);

        target.myFankuiTwoImage = finder.castView(
                finder.findRequiredView(source, R.id.my_fankui_two_image, "field 'myFankuiTwoImage'")
        , R.id.my_fankui_two_image, "field 'myFankuiTwoImage'", ShapeImageView.class);

        View view2 = finder.findRequiredView(source, R.id.my_fankui_two, "field 'myFankuiTwo' and method 'onViewClicked'");
        RRelativeLayout layout2 = finder.castView(view2, R.id.my_fankui_two, "field 'myFankuiTwo'", RRelativeLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.myFankuiThreeNothing = finder.castView(
                finder.findRequiredView(source, R.id.my_fankui_three_nothing, "field 'myFankuiThreeNothing'")
        , R.id.my_fankui_three_nothing, "field 'myFankuiThreeNothing'", ImageView.class);

        target.myFankuiThreeImage = finder.castView(
                finder.findRequiredView(source, R.id.my_fankui_three_image, "field 'myFankuiThreeImage'")
        , R.id.my_fankui_three_image, "field 'myFankuiThreeImage'", ShapeImageView.class);

        View view3 = finder.findRequiredView(source, R.id.my_fankui_three, "field 'myFankuiThree' and method 'onViewClicked'");
        RRelativeLayout layout3 = finder.castView(view3, R.id.my_fankui_three, "field 'myFankuiThree'", RRelativeLayout.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Submit shares the handler with the slots and the input row, so the handler can tell
        // submit apart only by the view id.
        View view4 = finder.findRequiredView(source, R.id.my_fankui_commite, "field 'myFankuiCommite' and method 'onViewClicked'");
        TextView commitView = finder.castView(view4, R.id.my_fankui_commite, "field 'myFankuiCommite'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The warning image and text are bound last, as plain fields with no listener.
        target.myFankuiJinggaoImage = finder.castView(
                finder.findRequiredView(source, R.id.my_fankui_jinggao_image, "field 'myFankuiJinggaoImage'")
        , R.id.my_fankui_jinggao_image, "field 'myFankuiJinggaoImage'", ImageView.class);

        target.myFankuiJinggaoText = finder.castView(
                finder.findRequiredView(source, R.id.my_fankui_jinggao_text, "field 'myFankuiJinggaoText'")
        , R.id.my_fankui_jinggao_text, "field 'myFankuiJinggaoText'", TextView.class);
    }
}
