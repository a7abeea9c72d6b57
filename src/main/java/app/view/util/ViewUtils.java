package app.view.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 界面工具类
 */

@SuppressWarnings("unchecked")
public class ViewUtils
{
    /**
     * 动态获取视图
     *
     * @param context 上下文
     * @param layout 布局
     * @param root 父视图组
     * @param <T> 视图类型
     * @return 视图
     */
    public static <T extends View> T inflateWithParent(Context context, int layout, ViewGroup root)
    {
        // A layout id of 0 gives null instead of failing inside the inflater.
        if (layout == 0) return null;

        // 通过复用 root 的上下文创建一个 inflater，否则 root 的样式主题值可能不会起作用
        Context ctx = root != null && root.getContext() != null ? root.getContext() : context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // attachToRoot is false, so root only supplies matching LayoutParams. The view is not
        // added to it.
        View view = inflater.inflate(layout, root, false);

        // onAttach fires here. Calling attachView again on the same view would fire it a second
        // time.
        if (view == null) return null;

        // 附加
        if (view instanceof ViewLifecycle)
        {
            ((ViewLifecycle) view).onAttach();
        }

        // Unchecked cast: a T that does not match the inflated view throws ClassCastException at
        // the caller.
        return (T) view;
    }

    /**
     * 动态获取视图
     *
     * @param context 上下文
     * @param layout 布局
     * @param <T> 视图类型
     * @return 视图
     */
    public static <T extends View> T inflateView(Context context, int layout)
    {
        return inflateWithParent(context, layout, null);
    }

	/**
	 * 获取 margin 参数
	 * 
	 * @param view 视图
	 * @return  MarginLayoutParams
	 */
	public static ViewGroup.MarginLayoutParams getMarginParams(View view)
	{
		if (view == null) return null;
		
		ViewGroup.LayoutParams params = view.getLayoutParams();
		
		// Returns null when params are missing or are not margin params. The instanceof check
		// already rejects null.
		if (params != null && params instanceof ViewGroup.MarginLayoutParams) return (ViewGroup.MarginLayoutParams)params;
		
		return null;
	}

    /**
     * One timestamp is shared by every caller, so a click passed by one ThrottledClickListener
     * throttles all the others.
     */
    public static long lastClickTime;

    /**
     * 是否处于限制时间内 (公用方法)
     *
     * @param intervalMilliSecond 处理频率时长
     * @return 是否在时间范围内
     */
    public static boolean isThrottled(long intervalMilliSecond)
    {
        // Example with interval 500: clicks at 0, 300 and 600 ms. 300 is throttled. 600 passes,
        // because the window runs from the last accepted click.
        long t = System.currentTimeMillis();
        long last = ViewUtils.lastClickTime;

        // A negative difference means the clock went backwards. It is not treated as throttled,
        // and the timestamp is reset.
        if (t - last < intervalMilliSecond && t - last >= 0) return true;
        ViewUtils.lastClickTime = t;

        return false;
    }

    /**
     * 附加视图
     *
     * @param view 视图
     * @param <T> 视图类型
     * @return 视图
     */
    public static <T extends View> T attachView(View view)
    {
        if (view == null) return null;

        // 附加
        if (view instanceof ViewLifecycle)
        {
            ((ViewLifecycle) view).onAttach();
        }

        return (T) view;
    }
    
    /**
     * 获取视图在窗口中的区域
     * 
     * @param view 视图
     * @return 窗口坐标区域
     */
    public static Rect getScreenRect(View view)
    {
    	if (view != null)
    	{
	    	final int location[] = new int[2];      
	    	
	        // Coordinates are relative to the window. Width and height are 0 until the view has
	        // been laid out.
	        view.getLocationInWindow(location);        
	        
	        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    	}
    	
        return null;
    }

    /**
     * 设置视图是否可见
     *
     * @param view 视图
     * @param visible 是否可见  不可见时为 INVISIBLE：不可见但占用视图空间
     */
    public static void setViewVisible(View view, boolean visible)
    {
        if (view == null) return;

        // Hiding uses INVISIBLE, never GONE, so the view keeps its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 递归分离视图，释放资源
     *
     * @param root 根视图
     */
    public static void detachViews(View root) {
        // Detaching is depth-first: a parent gets onDetach before its children. Recursion depth
        // equals the depth of the hierarchy.
        if (root == null)
            return;

        // 分离
        if (root instanceof ViewLifecycle) {
            ((ViewLifecycle) root).onDetach();
        }

        // 遍历子元素
        if (root instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) root;
            for (int i = 0, n = vg.getChildCount(); i < n; i++)
                ViewUtils.detachViews(vg.getChildAt(i));
        }
    }

    /**
     * View 带 Throttle机制 的点击事件监听器
     *
     * <p>
     * 间隔时间内的多次点击事件，仅第一次的点击事件会被处理
     * </p>
     */
    public abstract static class ThrottledClickListener implements View.OnClickListener
    {
        /** 执行间隔 ms */
        public long intervalMillis = 500;


        /**
         * 具体事件处理程序，处理频率已被限制
         *
         * @param v 点击的视图
         */
        public abstract void onThrottledClick(View v);


        @Override
        public void onClick(View v)
        {
            // The listener's own intervalMillis is checked against the shared static timestamp,
            // not against a per-listener one.
            if (!ViewUtils.isThrottled(intervalMillis)) onThrottledClick(v);
        }
    }

}
