/*
 * Removes a GIF sticker from the video editor: it drops the sticker's item from the bottom GIF
 * panel, detaches the currently selected sticker view from the sticker container, forgets the
 * watermark settings stored for the sticker and, when image editing is authorised, queues a
 * renderer task that removes the matching track. The start, finish and cancel callbacks do
 * nothing.
 */
package app.listeners;

import android.widget.ImageView;

import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.activity.VideoEditActivity.VideoEditGifListener;
import com.ralteto.app.activities.tools.GifBottomView;
import com.ralteto.app.activities.tools.GifBottomView.GifBottomHost;
import com.ralteto.app.activities.tools.GifBottomView.GifItemListener;
import com.ralteto.app.activities.tools.layer.StickerImageView;
import com.ralteto.app.activities.tools.layer.StickerViewGroup;

import app.listeners.sticker.WatermarkListener;
import app.editor.ClipInfo;
import app.editor.VideoEditor;
import app.recorder.core.EditorCore;
import app.recorder.core.RecordFlag;
import app.recorder.core.AuthChecker;
import lib.video.edit.sdk.core.log.AppLogger;
import video.filter.task.EffectRenderer;
import video.filter.task.RemoveTrackTask;

public class GifRemoveCallback implements WatermarkListener {

    public final GifBottomHost owner;
    public final StickerImageView stickerView;

    public GifRemoveCallback(GifBottomHost gifBottomHost, StickerImageView stickerView) {
        this.owner = gifBottomHost;
        this.stickerView = stickerView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void removeGifWatermark() {
        GifBottomView gifBottomView = owner.gifBottomView; 
        // The overlay item is looked up before its map entry is removed, since the lookup needs
        // the entry still present.
        gifBottomView.removeGifItem(gifBottomView.stickerOverlays.get(stickerView)); 
        owner.gifBottomView.stickerOverlays.remove(stickerView);
        GifItemListener listener = owner.gifBottomView.gifItemClickListener;
        if (listener != null) {
            // Assumes the registered item listener is a VideoEditGifListener; any other type
            // throws ClassCastException.
            VideoEditGifListener gifListener = (VideoEditGifListener) listener;
            // 从贴纸容器中移除当前选中的贴纸
            int selectedViewIndex = gifListener.activity.stickerViewGroup.getSelectedViewIndex();
            StickerViewGroup stickerViewGroup = gifListener.activity.stickerViewGroup;
            ImageView selectedView = (StickerImageView) stickerViewGroup.stickerViews.get(selectedViewIndex);
            stickerViewGroup.stickerViews.indexOf(selectedView);
            stickerViewGroup.stickerViews.remove(selectedView);
            // -1 marks that no sticker is selected after the removal.
            stickerViewGroup.selectedIndex = -1;
            stickerViewGroup.removeView(selectedView);
            selectedView.setOnClickListener(null);
            // 移除该贴纸对应的GIF水印
            VideoEditActivity activity = gifListener.activity;
            VideoEditor videoEditor = activity.shortVideoEditor;
            // The settings entry is removed here even when the authorisation check below fails, in
            // which case no renderer task is queued.
            ClipInfo setting = activity.gifWatermarks.remove(stickerView);
            EditorCore editorCore = videoEditor.editorCore;
            if (AuthChecker.instance.isAuthorized(RecordFlag.edit_image)) {
                AppLogger.editorLogger.info("ShortVideoEditorCore", "removeGifWatermark +");
                EffectRenderer renderer = editorCore.effectRenderer;
                if (setting == null) {
                    AppLogger.filterLogger.warn("VideoFilterManager", "removeGifWatermark : PLGifWatermarkSetting is null");
                } else {
                    // Keyed by the settings' hash code, so removing the same settings again before
                    // the task runs replaces the earlier pending task.
                    renderer.pendingTasks.put("remove_gif_watermark" + setting.hashCode(),
                            new RemoveTrackTask(renderer, setting));
                }
                AppLogger.editorLogger.info("ShortVideoEditorCore", "removeGifWatermark -");
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
