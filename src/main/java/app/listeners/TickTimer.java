package app.listeners;

import android.os.CountDownTimer;

/**
 * Abstract: subclasses must supply onTick and onFinish from CountDownTimer.
 */
public abstract class TickTimer extends CountDownTimer
{
    /**
     * 构造函数
     *
     * @param millisInFuture
     *            倒计时的时长(ms)，到时之后会回调 onFinish。
     * @param countDownInterval
     *            倒计时的间隔时间(ms)
     */
    public TickTimer(long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
    }
}
