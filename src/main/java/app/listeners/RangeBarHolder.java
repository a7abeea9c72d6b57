/*
 * Inflates the widget_range_bar layout once, using the context of the host's outer object. It
 * hands out that layout's root and its head, middle and tail children through the
 * StickerTimeline.ViewProvider getters. All four views are looked up in the constructor, so each
 * getter returns the same instance on every call.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.StickerTimelineHolder.StickerTimeline;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.GifBottomView;

public class RangeBarHolder implements StickerTimeline.ViewProvider
{
    public final GifBottomView.GifBottomHost host;

    /** 左侧view */
    public View headView;

    /** 右侧view */
    public View tailView;

    /** 中间view */
    public View middleView;

    /** widget_range_bar 根view */
    public View rangeBarView;

    public RangeBarHolder(GifBottomView.GifBottomHost host)
    {
        this.host = host;
        // Inflated with a null parent, so the root gets no layout params from a container until
        // the code that receives it adds it somewhere.
        this.rangeBarView = LayoutInflater.from(host.outer.context)
                                          .inflate(R.layout.widget_range_bar, null);
        this.headView = this.rangeBarView.findViewById(R.id.head_view);
        this.tailView = this.rangeBarView.findViewById(R.id.tail_view);
        this.middleView = this.rangeBarView.findViewById(R.id.middle_view);
    }

    /** 右侧view */
    @Override
    public View getTailView()
    {
        return this.tailView;
    }

    /** 左侧view */
    @Override
    public View getHeadView()
    {
        return this.headView;
    }

    /** 根view */
    @Override
    public ViewGroup getRangeBarView()
    {
        // The cast requires the layout's root element to be a ViewGroup; otherwise this throws
        // ClassCastException.
        return (ViewGroup)this.rangeBarView;
    }

    /** 中间view */
    @Override
    public View getMiddleView()
    {
        return this.middleView;
    }
}
