/*
 * Binds the notice screen's two tappable rows onto the activity, each with a title and a companion
 * view, and also looks up a count badge and a frame. Both rows forward clicks to one activity
 * handler. That handler receives the clicked row view and must branch on its id. Any missing id or
 * wrong type stops binding with an error naming the field.
 */
package app.feedback.notice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.notice.MyNoticeMessageActivity;
import com.ruffian.library.widget.RTextView;

import app.activity.helper.HeaderBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class NoticeMessageBinder<T extends MyNoticeMessageActivity> extends HeaderBinding<T> {
    public NoticeMessageBinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.noticeMessageGonggaoTitle = finder.castView(
                finder.findRequiredView(source, R.id.notice_message_gonggao_title, "field 'noticeMessageGonggaoTitle'")
        , R.id.notice_message_gonggao_title, "field 'noticeMessageGonggaoTitle'", TextView.class);

        // only checks the view's type
        RTextView numView = finder.castView(
                finder.findRequiredView(source, R.id.notice_message_gonggao_num, "field 'noticeMessageGonggaoNum'")
        , R.id.notice_message_gonggao_num, "field 'noticeMessageGonggaoNum'", RTextView.class);

        // No cast is made here, so the field accepts whatever view type the layout puts at this
        // id.
        target.noticeMessageGonggaoView = finder.findRequiredView(source, R.id.notice_message_gonggao_view, "field 'noticeMessageGonggaoView'");

        View view = finder.findRequiredView(source, R.id.notice_message_gonggao, "field 'noticeMessageGonggao' and method 'onViewClicked'");
        RelativeLayout layout = finder.castView(view, R.id.notice_message_gonggao, "field 'noticeMessageGonggao'", RelativeLayout.class);
        // Debounced, so taps arriving before the previous tap has been handled are dropped. This
        // keeps a double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.noticeMessageTongzhiTitle = finder.castView(
                finder.findRequiredView(source, R.id.notice_message_tongzhi_title, "field 'noticeMessageTongzhiTitle'")
        , R.id.notice_message_tongzhi_title, "field 'noticeMessageTongzhiTitle'", TextView.class);

        target.noticeMessageTongzhiView = finder.findRequiredView(source, R.id.notice_message_tongzhi_view, "field 'noticeMessageTongzhiView'");

        // The second row follows the same pattern, and the handler receives the row view, not its
        // title.
        View view1 = finder.findRequiredView(source, R.id.notice_message_tongzhi, "field 'noticeMessageTongzhi' and method 'onViewClicked'");
        RelativeLayout layout1 = finder.castView(view1, R.id.notice_message_tongzhi, "field 'noticeMessageTongzhi'", RelativeLayout.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The frame is checked for presence and type but never stored. Binding fails without it
        // even though no field holds it.
        FrameLayout layout2 = finder.castView(
                finder.findRequiredView(source, R.id.notice_message_tongzhi_frame, "field 'noticeMessageTongzhiFrame'")
        , R.id.notice_message_tongzhi_frame, "field 'noticeMessageTongzhiFrame'", FrameLayout.class);
    }
}
