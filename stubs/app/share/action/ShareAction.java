// Stand-in for UMeng share's share board (ShareBoard): a popup with one row per platform; a tap hands the platform to the board listener.
package app.share.action;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import app.share.util.ShareCallback;

public class ShareAction extends PopupWindow {
    public ShareCallback listener;

    /**
     * The config argument is ignored, and each row shows only the platform key with no icon.
     * UMeng's board draws an icon and a label for each platform.
     */
    public ShareAction(Activity activity, List<ShareItem> items, Object config) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        for (final ShareItem item : items) {
            TextView row = new TextView(activity);
            row.setText(item.platform.displayName());
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onClick(item, item.platform);
                    }
                }
            });
            list.addView(row);
        }
    }

    /** setShareBoardlistener */
    public void a(ShareCallback listener) {
        this.listener = listener;
    }
}
