/*
 * Posts a reply to a comment when the reply button is clicked. Non-empty input is sent through
 * ZhiShiKuInforAdapter.sendComment together with the knowledgeId, id, createBy and createAuthor
 * fields read from the parent comment's JSON, after the keyboard is hidden and open dialogs are
 * dismissed. Empty input only shows a centered toast.
 */
package app.binding;

import android.util.Log;
import android.view.View;

import app.listeners.CommonUtils;
import app.misc.DialogUtils;

import com.ralteto.app.activities.activity.adapter.ZhiShiKuInforAdapter;
import com.ralteto.app.activities.activity.adapter.ZhiShiKuReplyItem;
import com.ruffian.library.widget.REditText;

public class ReplyClickListener implements View.OnClickListener {
    public final ZhiShiKuReplyItem ownerHolder;
    public final REditText replyInput;
    public ReplyClickListener(ZhiShiKuReplyItem ownerHolder, REditText replyInput) {
        this.ownerHolder = ownerHolder;
        this.replyInput = replyInput;
    }

    @Override
    public void onClick(View v) {
        String input = replyInput.getText().toString();

        // What counts as empty is decided by CommonUtils.isEmpty.
        if (!CommonUtils.isEmpty(input)) {
            // optString returns an empty string for a missing key, so an absent field is sent as
            // an empty string instead of failing.
            String knowledgeId = ownerHolder.parent.comment.optString("knowledgeId");
            String id = ownerHolder.parent.comment.optString("id");
            String createBy = ownerHolder.parent.comment.optString("createBy");
            String createAuthor = ownerHolder.parent.comment.optString("createAuthor");
            CommonUtils.getInstance().hideKeyboard(ownerHolder.parent.adapter.activity);
            DialogUtils.dismissDialogs();

            Log.e("huifu", "知识库id=" + knowledgeId
                    + ",评论的id=" + id
                    + ",回复内容=" + input
                    + ",被回复人id=" + createBy
                    + ",被回复人昵称=" + createAuthor);
            ZhiShiKuInforAdapter.sendComment(ownerHolder.parent.adapter, knowledgeId, id, input, createBy, createAuthor);
            // Cleared as soon as the request is handed to sendComment, without waiting for the
            // server's response.
            replyInput.setText("");
        } else {
            CommonUtils.showCenterToast(ownerHolder.parent.adapter.activity, "回复内容不能为空");
        }
    }
}
