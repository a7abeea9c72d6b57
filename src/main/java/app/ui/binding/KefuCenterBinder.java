/*
 * Binds the customer-service chat screen's views to fields on MyKeFuCenterActivity, after the
 * superclass binds the header. The send button appends the typed text to the activity's messages
 * list as the user's own entry, refreshes the adapter, scrolls down and clears the input. Empty
 * input only shows a centred toast.
 */
package app.ui.binding;

import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.data.model.ListItem;
import app.activity.helper.HeaderBinding;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.MyKeFuCenterActivity;
import com.ralteto.app.activities.tools.MyExpandableListView;
import com.ralteto.app.activities.tools.MyListView;
import com.ruffian.library.widget.REditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class KefuCenterBinder<T extends MyKeFuCenterActivity> extends HeaderBinding<T> {
    public KefuCenterBinder(final T activity, Finder finder, Object source) {
        super(activity, finder, source);
        activity.myKefuCenterExpandable = finder.castView(finder.findRequiredView(source, R.id.my_kefu_center_expandable, "field \'myKefuCenterExpandable\'"), R.id.my_kefu_center_expandable, "field \'myKefuCenterExpandable\'", MyExpandableListView.class);
        activity.myKefuCenterMylist = finder.castView(finder.findRequiredView(source, R.id.my_kefu_center_mylist, "field \'myKefuCenterMylist\'"), R.id.my_kefu_center_mylist, "field \'myKefuCenterMylist\'", MyListView.class);
        activity.myKefuCenterEdit = finder.castView(finder.findRequiredView(source, R.id.my_kefu_center_edit, "field \'myKefuCenterEdit\'"), R.id.my_kefu_center_edit, "field \'myKefuCenterEdit\'", REditText.class);
        // The send view is looked up once. It serves both for the type check below and for
        // attaching the click handler; the cast result is kept only in a local.
        View view = finder.findRequiredView(source, R.id.my_kefu_center_send, "field \'myKefuCenterSend\' and method \'onViewClicked\'");
        TextView send = finder.castView(view, R.id.my_kefu_center_send, "field \'myKefuCenterSend\'", TextView.class);
        // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so one tap adds one
        // message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String content = activity.myKefuCenterEdit.getText().toString();
                // Any non-empty text is sent as typed, and text made only of spaces counts as
                // content.
                if (content != null && content.length() > 0) {
                    // 添加自己发送的消息（类型 2）
                    ListItem item = new ListItem();
                    item.label = content;
                    item.total = 2;
                    activity.messages.add(item);
                    // The list is changed before notifyDataSetChanged so that the adapter redraws
                    // with the new entry. The field is cleared last, after its text has been
                    // copied into the item.
                    activity.itemAdapter.notifyDataSetChanged();
                    activity.scrollToBottom();
                    activity.myKefuCenterEdit.setText("");
                } else {
                    Toast toast = Toast.makeText(activity, "发送内容不能为空", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        // This is bound after the click handler is attached. Clicks arrive only after the
        // constructor returns, so every field is set by then.
        activity.myKefuCenterScroll = finder.castView(finder.findRequiredView(source, R.id.my_kefu_center_scroll, "field \'myKefuCenterScroll\'"), R.id.my_kefu_center_scroll, "field \'myKefuCenterScroll\'", ScrollView.class);
    }

}
