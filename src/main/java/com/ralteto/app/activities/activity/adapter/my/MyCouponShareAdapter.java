/*
 * Supplies a single share row whose button opens a share panel. getCount is fixed at 1 and getItem
 * returns null, so the row carries no data; getView only inflates or reuses the view and sets the
 * button's listener. On each tap the listener builds a link share target with a title, description
 * and logo thumbnail, then puts it into a new ShareController along with a platform order. It
 * fills the controller's item list from that order, then creates, configures and shows a
 * ShareAction panel over the activity's window.
 */
package com.ralteto.app.activities.activity.adapter.my;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.coupon.MyCouponShareActivity;
import com.ruffian.library.widget.RTextView;

import app.listeners.ShareToastListener;
import app.share.ShareController;
import app.share.platform.SharePlatform;
import app.share.media.ShareTarget;
import app.share.media.ImageData;
import app.share.media.ShareLinkTarget;
import app.share.util.ShareCallback;

import java.util.Arrays;
import java.util.HashMap;

public class MyCouponShareAdapter extends BaseAdapter {

    /**
     * The activity inflates the row and is the base on which the share controller and panel are
     * built.
     */
    public MyCouponShareActivity activity;

    public MyCouponShareAdapter(MyCouponShareActivity activity){
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // With no backing data, callers get null for the one position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view ==null){
            view =View.inflate(activity, R.layout.item_my_coupon_share, null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)view.getTag();
        }


        //立即分享
       viewHolder.myCouponShareNow.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               // Local copies of the platforms, used for both the ordered list and the fallback
               // list below.
               SharePlatform WXCIRCLE= SharePlatform.WEIXIN_CIRCLE;
               SharePlatform WEXIN= SharePlatform.WEIXIN;
               SharePlatform QQ= SharePlatform.QQ;
               SharePlatform SINA= SharePlatform.SINA;

               ShareTarget media = new ShareLinkTarget("https://www.baidu.com");
               media.title = "示例应用";
               media.description ="示例应用百度连接测试";
               // The thumbnail comes from the app's logo resource.
               media.thumb = new ImageData(activity, R.mipmap.logo);



               // A new controller is built on every tap, so no panel state carries over from one
               // tap to the next.
               ShareController shareController=new ShareController(activity);
               shareController.shareData.target = media;
               shareController.platformOrder = Arrays.asList(SINA, QQ, SharePlatform.QZONE, WEXIN, WXCIRCLE);
               // Items are cleared and rebuilt from platformOrder so the panel lists them in
               // exactly that order: SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE.
               shareController.shareItems.clear();
               for (SharePlatform platform : shareController.platformOrder) {
                   shareController.shareItems.add(platform.toShareItem());
               }
               shareController.selectedTarget = new ShareToastListener(activity);
               // This branch and the one below differ in the entries added, the configuration
               // fallback (targetListener or boardListener) and the location argument to showAtLocation.
               if (shareController.shareItems.size() != 0) {
                   HashMap map = new HashMap<>();
                   map.put("listener", shareController.selectedTarget);
                   map.put("content", shareController.shareData);
                   // Because the list was just filled with one item per platform above, this
                   // branch is the one that runs; any exception while building or showing the
                   // panel goes to ErrorLogger rather than escaping the click.
                   try {
                       (shareController.shareAction = new app.share.action.ShareAction(shareController.activity, shareController.shareItems, null)).a(shareController.callbackHandler == null ? shareController.targetListener : shareController.callbackHandler);
                       // The panel is made focusable and given a background before it is shown.
                       shareController.shareAction.setFocusable(true);
                       shareController.shareAction.setBackgroundDrawable(new BitmapDrawable());
                       if (shareController.contentView == null) {
                           // Without a set content view, the panel anchors to the activity's decor
                           // view.
                           shareController.contentView = shareController.activity.getWindow().getDecorView();
                       }
                       // Placed at the controller's own gravity, with no offset.
                       shareController.shareAction.showAtLocation(shareController.contentView, shareController.gravity, 0, 0);
                   } catch (Exception ex) {
                       app.share.util.ErrorLogger.error(ex);
                   }
               } else {
                   //平台列表为空时使用默认平台，面板显示在底部
                   shareController.shareItems.add(WEXIN.toShareItem());
                   // Four default items go in before the panel is built, in the order WEIXIN,
                   // WEIXIN_CIRCLE, SINA, QQ, so this panel never starts empty.
                   shareController.shareItems.add(WXCIRCLE.toShareItem());
                   shareController.shareItems.add(SINA.toShareItem());
                   shareController.shareItems.add(QQ.toShareItem());
                   HashMap map = new HashMap<>();
                   map.put("listener", shareController.selectedTarget);
                   map.put("content", shareController.shareData);
                   app.share.action.ShareAction board = shareController.shareAction = new app.share.action.ShareAction(shareController.activity, shareController.shareItems, null);
                   ShareCallback config = shareController.callbackHandler;
                   board.a(config == null ? shareController.boardListener : config);
                   shareController.shareAction.setFocusable(true);
                   shareController.shareAction.setBackgroundDrawable(new BitmapDrawable());
                   if (shareController.contentView == null) {
                       shareController.contentView = shareController.activity.getWindow().getDecorView();
                   }
                   shareController.shareAction.showAtLocation(shareController.contentView, 80, 0, 0);
               }

           }
       });

        return view;
    }

    /**
     * Binds the title text and the share-now button of item_my_coupon_share; as an inner class,
     * each holder keeps a reference to its adapter.
     */
    public class ViewHolder{
        @BindView(R.id.my_coupon_share_title)
        public TextView myCouponShareTitle;
        @BindView(R.id.my_coupon_share_now)
        public RTextView myCouponShareNow;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);

        }
    }



}
