/*
 * Holds a chosen entry's name and index; ShareDispatcher reads position to highlight that row.
 */
package editor.module.app.common.widget.sticker;

/**
 * A sticker picked from the GIF list: its name and position in the list.
 */
public class StickerOverlay {
    public final String name;
    public final int position;

    public StickerOverlay(String name, int position) {
        this.name = name;
        this.position = position;
    }
}
