package app.view.util;

/**
 * 界面生命周期接口
 */
public interface ViewLifecycle
{
	/**
	 * 界面附加后
	 */
	void onAttach();

	/**
	 * 界面脱离之前
	 */
	void onDetach();

    /**
     * 重置视图
     */
    void onReset();
}
