/*
 * Drives paging of the nearby-institutions list from pull-to-refresh gestures. Both directions
 * refresh the list's labels, adjust the activity's shared page counter and call loadNearby. Both
 * then post message 1 to the activity's handler after 2000 ms.
 */
package app.ui.informetion;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralteto.app.activities.activity.home.FuJinJiGouActivity;

import app.listeners.CommonUtils;

/**
 * 作用       :  周边机构刷新监听器
 */
public class FuJinJiGouRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final FuJinJiGouActivity fuJinActivity;

    public FuJinJiGouRefreshListener(FuJinJiGouActivity fuJinActivity) {
        this.fuJinActivity = fuJinActivity;
    }

    // 加载下一页
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        CommonUtils.getInstance().setupListRefreshLabels(fuJinActivity.fujinJigouList);
        // The page is incremented before loadNearby, so the request reads the next page number.
        fuJinActivity.page += 1;
        fuJinActivity.loadNearby();
        // 延迟发送消息
        fuJinActivity.handler.sendEmptyMessageDelayed(1, 2000L);
    }

    // 从第一页重新加载
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        CommonUtils.getInstance().setupListRefreshLabels(fuJinActivity.fujinJigouList);
        fuJinActivity.page = 1;
        // nearbyList is emptied and the page reset before loadNearby, so the reload starts from
        // page 1 with none of the earlier rows left.
        fuJinActivity.nearbyList.clear();
        fuJinActivity.loadNearby();
        // 延迟发送消息
        fuJinActivity.handler.sendEmptyMessageDelayed(1, 2000L);
    }
}
