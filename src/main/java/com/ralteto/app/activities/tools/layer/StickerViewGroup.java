/*
 * Keeps the editing-area sticker views in a list, tracks which one is selected and editable, and
 * sorts clicks on them into single or double clicks. A handled click finds the sticker's index and
 * selects it, and when the video edit page's sticker panel is shown it also syncs that page's
 * bottom bar to the clicked sticker.
 */
package com.ralteto.app.activities.tools.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.tools.GifBottomView;

import java.util.ArrayList;
import java.util.List;

public class StickerViewGroup extends FrameLayout implements View.OnClickListener {
    /**
     * Index into stickerViews of the editable sticker; -1 means none is selected.
     */
    public int selectedIndex = -1;
    public boolean clickEnabled = true;
    public boolean doubleClickEnabled = false;
    public long previousClickTime = 0L;
    public long lastClickTime = 0L;
    public OnItemClickListener onItemClickListener;
    public List<StickerImageView> stickerViews; // 编辑区贴纸视图列表

    public StickerViewGroup(Context context) {
        super(context);
        initViews();
    }

    public StickerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StickerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        stickerViews = new ArrayList<>();
    }

    public void selectSticker(int index) {
        // An out-of-range index, such as the -1 that indexOf returns for a view not in the list,
        // changes nothing.
        if (index < this.stickerViews.size() && index >= 0) {
            // Only one sticker is editable at a time, so the previous selection is switched off
            // first.
            if (this.selectedIndex != -1) {
                this.stickerViews.get(this.selectedIndex).setEditable(false);
            }

            this.stickerViews.get(index).setEditable(true);
            this.selectedIndex = index;
        }
    }

    @Override
    public int getChildCount() {
        return this.stickerViews.size();
    }

    public StickerImageView getSelectedLayerOperationView() {
        return this.selectedIndex >= 0 && this.selectedIndex < this.stickerViews.size() ? this.stickerViews.get(this.selectedIndex) : null;
    }

    public int getSelectedViewIndex() {
        return this.selectedIndex;
    }

    public final void handleStickerClick(View view) {
        StickerImageView sticker = (StickerImageView) view;
        int index = this.stickerViews.indexOf(sticker);
        this.selectSticker(index);
        if (this.onItemClickListener != null) {
            // 监听者为视频编辑页，处于贴纸编辑状态时同步底部栏的选中项
            VideoEditActivity activity = (VideoEditActivity) this.onItemClickListener;
            if (activity.stickerPanelShown) {
                activity.selectedStickerImage = sticker;
                GifBottomView bottomView = activity.gifStickerView;
                sticker.setEditable(true);
                // stickerOverlays maps the sticker to its bottom-bar item, which the adapter then
                // highlights.
                bottomView.gifAdapter.setSelectedItem(bottomView.stickerOverlays.get(sticker));
                bottomView.updateSelection();
            }
        }

    }

    @Override
    public void onClick(View view) {
        this.previousClickTime = this.lastClickTime;
        this.lastClickTime = System.currentTimeMillis();
        long interval = this.lastClickTime - this.previousClickTime;
        // For clicks at 1000 ms and 1200 ms, the interval is 200, so the second click counts as a
        // double click; the first one was already handled as a single click.
        if (interval < 300L) {
            // Zeroing both times means a third click at 1400 ms gives an interval of 1400 and
            // counts as a single click, not another double.
            this.lastClickTime = 0L;
            this.previousClickTime = 0L;
            if (this.doubleClickEnabled) {
                this.handleStickerClick(view);
            }
        } else if (this.clickEnabled) {
            this.handleStickerClick(view);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
    }
}
