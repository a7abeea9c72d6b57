/*
 * StickerTextView calls these from its drag, tap, double tap and long press handling.
 */
package ext.media.ui.base.widget.sticker;

/**
 * Operations on a sticker over the video.
 */
public interface WatermarkListener {
    void onMoved();

    void onSelected();

    void onDeleted();

    void onEdit();
}
