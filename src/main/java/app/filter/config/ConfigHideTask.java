/*
 * Animation listener that finishes hiding a FilterConfigView: when the property animation ends it
 * optionally makes the config wrap INVISIBLE, so it keeps its layout space, and then sets the
 * view's field o to false.
 */
package app.filter.config;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import app.view.util.ViewUtils;

import org.lasque.tusdk.impl.components.widget.FilterConfigView;

/**
 * 隐藏滤镜参数配置视图的动画监听
 *
 */
public class ConfigHideTask extends ViewPropertyAnimatorListenerAdapter
{
    public final FilterConfigView configView;
    public final boolean hideWrap;

    @Override
    public void onAnimationEnd(View view)
    {
        if(hideWrap) ViewUtils.setViewVisible(this.configView.getConfigWrap(), false);

        this.configView.o = false;
    }

    public ConfigHideTask(FilterConfigView view, boolean hideWrap)
    {
        this.configView = view;
        this.hideWrap = hideWrap;
    }
}
