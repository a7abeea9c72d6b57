/*
 * Reports share outcomes as long toasts: one for completion, one for cancellation, and one for
 * errors that appends the throwable's message. onStart shows nothing.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import app.share.AuthListener;
import app.share.platform.SharePlatform;
import util.log.LogUtils;

public class ShareToastListener implements AuthListener {
	/**
	 * Every toast uses this context, which is held for the listener's lifetime.
	 */
	public Context context;
	
	public ShareToastListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onStart(SharePlatform platform) {
	
	}
	
	@Override
	public void onComplete(SharePlatform platform) {
		// 分享成功
		Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
		
	}
	
	@Override
	public void onCancel(SharePlatform platform) {
		Toast.makeText(context, "取消分享", Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onError(SharePlatform platform, Throwable t) {
		// 分享失败
		Toast.makeText(context, LogUtils.buildText("分享失败").append(t.getMessage()).toString(), Toast.LENGTH_LONG).show();
	}
}
