/*
 * Builds the sticker panel in code as a vertical column of title, thumbnail strip, sticker list
 * and confirm button, then calls setupViews, which is empty here. One ThumbLineView serves as
 * thumbLineView, timelineBar and timelineView, so removeTimeline and updateSelection both act on
 * the strip that setBitmapList fills. The confirm button reaches the listener's onConfirm only
 * when a listener is set.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.tools.thumbline.ThumbLineView;

import java.util.List;

import app.editor.MediaFileInfo;

/**
 * Bottom panel of the sticker kinds (GIF and text): a title, the video's thumbnail strip with the
 * stickers' time ranges, the list of stickers to add, and a confirm button.
 */
public class StickerBottomView extends ListBottomView {
    public final MediaFileInfo durationProvider;
    public TextView titleView;
    public ThumbLineView thumbLineView;
    /** the strip that holds the stickers' time ranges */
    public ThumbLineView timelineBar;
    public ThumbLineView timelineView;
    public long currentPosition;
    public boolean closeRequested;
    public boolean isShowing = true;
    public OnViewOperateListener viewOperateListener;

    public StickerBottomView(Context context, MediaFileInfo mediaFileInfo) {
        super(context);
        durationProvider = mediaFileInfo;
        // Both calls run inside this constructor, so a subclass overriding them runs before its
        // own fields are initialised.
        initViews();
        setupViews();
    }

    public void initViews() {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        column.addView(titleView);
        thumbLineView = timelineBar = timelineView = new ThumbLineView(context);
        // The strip's duration is read from getDuration once; a later change in the media is not
        // picked up here.
        thumbLineView.duration = durationProvider.getDuration();
        column.addView(thumbLineView);
        recyclerView = new RecyclerView(context);
        column.addView(recyclerView);
        TextView confirm = new TextView(context);
        confirm.setText(R.string.button_ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewOperateListener != null) {
                    viewOperateListener.onConfirm();
                }
            }
        });
        column.addView(confirm);
        addView(column);
    }

    public void setupViews() {
    }

    /**
     * This panel never reports a need to download.
     */
    public boolean needsDownload() {
        return false;
    }

    /**
     * A null list does nothing; nothing here clears the strip first.
     */
    public void setBitmapList(List<Bitmap> bitmaps) {
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                thumbLineView.addThumbnail(bitmap);
            }
        }
    }

    public void setOnViewOperateListener(OnViewOperateListener listener) {
        viewOperateListener = listener;
    }

    /** Hides the list of stickers to add. */
    public void hide() {
        // GONE removes the list from layout as well as hiding it; only this method changes
        // isShowing in this class.
        recyclerView.setVisibility(View.GONE);
        isShowing = false;
    }

    public void removeTimeline(Object timeline) {
        timelineBar.removeTimeline(timeline);
    }

    public void updateSelection() {
        timelineView.refresh();
    }

    public interface OnViewOperateListener {
        void onConfirm();

        void onSeek(int position);

        void onPause();
    }
}
