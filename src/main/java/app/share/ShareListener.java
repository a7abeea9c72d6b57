package app.share;

import app.share.platform.SharePlatform;

import java.util.Map;

/**
 * 用于监听第三方分享回调
 */
public interface ShareListener {

	/**
	 * 第三方执行分享操作前的回调
	 * @param platform
	 */
	void onStart(SharePlatform platform);

	/**
	 * 取消的回调
	 * @param platform 取消的平台，是SharePlatform的具体对象。
	 * @param action 操作类型
	 */
	void onCancel(SharePlatform platform, int action);

	/**
	 * 分享失败的回调
	 * @param platform 分享的平台，是SharePlatform的具体对象。
	 * @param code 错误码
	 * @param t 异常对象，包含有具体的错误信息。
	 */
	void onError(SharePlatform platform, int code, Throwable t);

	/**
	 * Besides platform and action, this callback also receives a map of string result data.
	 */
	void onComplete(SharePlatform platform, int action, Map<String, String> data);

}
