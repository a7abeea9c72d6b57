/*
 * Binds the message-editing screen and handles its save action inside the binder rather than in
 * the activity. The edit field and the baomingLiuyanTextchange text view are stored on the
 * activity. Clicking save reads the edited text and shows a toast when it is empty. Otherwise it
 * returns the text to the caller under the extra liuyan with result code 76 and closes the screen.
 */
package app.baoming.pay;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.pay.BaoMingLiuYanActivity;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BaoMingLiuYanViewBinder<T extends BaoMingLiuYanActivity> extends HeaderBinding<T> {

    public BaoMingLiuYanViewBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.baomingLiuyanEdit = finder.castView(finder.findRequiredView(source, R.id.baoming_liuyan_edit, "field 'baomingLiuyanEdit'"), R.id.baoming_liuyan_edit, "field 'baomingLiuyanEdit'", EditText.class);
        target.baomingLiuyanTextchange = finder.castView(finder.findRequiredView(source, R.id.baoming_liuyan_textchange, "field 'baomingLiuyanTextchange'"), R.id.baoming_liuyan_textchange, "field 'baomingLiuyanTextchange'", TextView.class);
        View saveView = finder.findRequiredView(source, R.id.baoming_liuyan_save, "field 'baomingLiuyanSave' and method 'onViewClicked'");
        finder.castView(saveView, R.id.baoming_liuyan_save, "field 'baomingLiuyanSave'", TextView.class);
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                BaoMingLiuYanActivity activity = target;
                String liuyan = activity.baomingLiuyanEdit.getText().toString();
                // Length zero is the only rejected input; text made only of spaces passes and is
                // returned unchanged.
                if (liuyan.length() <= 0) {
                    Toast.makeText(activity, "保存内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // hand the message back to the calling screen
                    Intent intent = activity.getIntent();
                    intent.putExtra("liuyan", liuyan);
                    // setResult comes before finish so that the result is set when the activity
                    // closes.
                    activity.setResult(76, intent);
                    activity.finish();
                }
            }
        });

    }
}
