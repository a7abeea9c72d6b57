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
import app.share.c_2;
import e.z.c.m.a_2;
import e.z.c.q.b_2;
import e.z.c.q.f_2;
import e.z.c.q.i_2;
import e.z.c.v.d_2;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Adapter that always shows exactly one share row. It has no data item, so getItem returns null.
 */
public class MyCouponShareAdapter extends BaseAdapter {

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

               a_2 WXCIRCLE= a_2.WEIXIN_CIRCLE;
               a_2 WEXIN= a_2.WEIXIN;
               a_2 QQ= a_2.QQ;
               a_2 SINA= a_2.SINA;

               // Content and controller are built fresh on each click, so nothing carries over
               // from an earlier share.
               b_2 media = new i_2("https://www.baidu.com");
               media.b = "示例应用";
               media.d ="示例应用百度连接测试";
               media.e_4 = new f_2(activity, R.mipmap.logo);



               c_2 shareController=new c_2(activity);
               shareController.a.c = media;
               // The loop below clears earlier entries and then adds one per platform, keeping the
               // order of this list.
               shareController.f = Arrays.asList(SINA, QQ, a_2.QZONE, WEXIN, WXCIRCLE);
               shareController.g.clear();
               for (a_2 platform : shareController.f) {
                   shareController.g.add(platform.d());
               }
               shareController.c = new ShareToastListener(activity);
               // This branch and the one below differ in the entries added, the configuration
               // fallback (n or m) and the location argument to showAtLocation.
               if (shareController.g.size() != 0) {
                   HashMap map = new HashMap<>();
                   map.put("listener", shareController.c);
                   map.put("content", shareController.a);
                   try {
                       (shareController.l = new e.z.c.s.a_2(shareController.e_4, shareController.g, null)).a(shareController.d == null ? shareController.n : shareController.d);
                       shareController.l.setFocusable(true);
                       shareController.l.setBackgroundDrawable(new BitmapDrawable());
                       // Looked up only when unset, so a value assigned earlier is kept.
                       if (shareController.k == null) {
                           shareController.k = shareController.e_4.getWindow().getDecorView();
                       }
                       shareController.l.showAtLocation(shareController.k, shareController.j, 0, 0);
                   } catch (Exception ex) {
                       e.z.c.v.c_2.f(ex);
                   }
               } else {
                   //平台列表为空时使用默认平台，面板显示在底部
                   shareController.g.add(WEXIN.d());
                   shareController.g.add(WXCIRCLE.d());
                   shareController.g.add(SINA.d());
                   shareController.g.add(QQ.d());
                   HashMap map = new HashMap<>();
                   map.put("listener", shareController.c);
                   map.put("content", shareController.a);
                   // Nothing is caught in this branch, so an exception here propagates out of
                   // onClick.
                   e.z.c.s.a_2 board = shareController.l = new e.z.c.s.a_2(shareController.e_4, shareController.g, null);
                   d_2 config = shareController.d;
                   board.a(config == null ? shareController.m : config);
                   shareController.l.setFocusable(true);
                   shareController.l.setBackgroundDrawable(new BitmapDrawable());
                   if (shareController.k == null) {
                       shareController.k = shareController.e_4.getWindow().getDecorView();
                   }
                   shareController.l.showAtLocation(shareController.k, 80, 0, 0);
               }

           }
       });

        return view;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. ButterKnife fills the fields
     * from item_my_coupon_share.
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
