/*
 * Counts down the remaining payment time for one unpaid order, writing minutes and seconds into
 * that order's row on each tick. When time runs out, it hides the countdown area, asks the adapter
 * to cancel the order and stops itself.
 */
package app.activities.my.order;

import android.view.View;

import app.listeners.TickTimer;

import com.ralteto.app.activities.activity.adapter.my.MyDingDanDaiFuKuanAdapter;

import java.text.SimpleDateFormat;

public class DaiFuKuanCountDownTimer extends TickTimer {
    
    public final MyDingDanDaiFuKuanAdapter.ViewHolder viewHolder;
    
    public final MyDingDanDaiFuKuanAdapter adapter;
    
    public final String orderId;
    
    @Override
    public void onFinish() {
        
        // The row's remaining-time area is hidden before the cancel request, so the row never
        // shows a stale countdown.
        viewHolder.dingdanDaizhifuShengyu.setVisibility(View.GONE);
        // orderId is the same string given at construction. The adapter decides what cancelling
        // involves.
        adapter.cancelOrder(orderId);
        cancel();
    }
    
    public DaiFuKuanCountDownTimer(MyDingDanDaiFuKuanAdapter adapter, long millisInFuture, long countDownInterval, MyDingDanDaiFuKuanAdapter.ViewHolder viewHolder, String orderId) {
        
        // The duration and tick interval pass straight to TickTimer.
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.orderId = orderId;
    }
    
    @Override
    public void onTick(long mm) {
        
        Long remainingMillis = Long.valueOf(mm);
        // mm is formatted as a moment after the epoch, so only minutes and seconds within an hour
        // appear. In a time zone with a whole-hour offset, 125000 ms shows 02:05, and 3725000 ms
        // also shows 02:05, because the hour is not printed.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        String shengxiase = formatter.format(remainingMillis);
        viewHolder.dingdanDaizhifuShengyuTime.setText(shengxiase);
    }
}
