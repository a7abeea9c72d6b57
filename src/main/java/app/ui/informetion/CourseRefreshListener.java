/*
 * Drives paging of the comment list from pull-to-refresh gestures. Pulling down clears the
 * comments and loads page 1; pulling up advances commentPage and loads the next page. Both go
 * through KeChengInformetionActivity.loadComments.
 */
package app.ui.informetion;

import android.widget.ListView;

import app.listeners.CommonUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralteto.app.activities.activity.home.KeChengInformetionActivity;

public class CourseRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    /*下拉刷新*/
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        CommonUtils.getInstance().setupListRefreshLabels(activity.commentListView);
        activity.comments.clear();
        // The page is reset only after the list is emptied, so the reload starts from no rows at
        // page 1.
        activity.commentPage = 1;
        KeChengInformetionActivity.loadComments(activity);
        // Message 1 is posted to refreshHandler after a fixed 2000 ms, independent of when
        // loadComments completes.
        activity.refreshHandler.sendEmptyMessageDelayed(1, 2000);
    }

    /*上拉加载*/
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        CommonUtils.getInstance().setupListRefreshLabels(activity.commentListView);
        // The increment comes before loading, so from page 1 the first pull-up requests page 2.
        activity.commentPage++;
        KeChengInformetionActivity.loadComments(activity);
        activity.refreshHandler.sendEmptyMessageDelayed(1, 2000);
    }
    private final KeChengInformetionActivity activity;
    public CourseRefreshListener(KeChengInformetionActivity activity) {
        this.activity = activity;
    }
}
