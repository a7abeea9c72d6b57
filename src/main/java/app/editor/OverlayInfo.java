/*
 * Position, rotation, scale, layer and opacity of a bitmap overlay, with a copy method that
 * validates alpha.
 */
package app.editor;

import android.graphics.Bitmap;

public class OverlayInfo {
    public Bitmap bitmap;
    public float rotation;

    public int alpha = 255; //=Opaque

    public float y;

    public float x;

    public float scale;

    public int layer;

    public static OverlayInfo copy(OverlayInfo src) {
        OverlayInfo res = new OverlayInfo();

        // alpha is checked before any field is copied, and the bitmap reference is shared rather
        // than duplicated.
        if (src.alpha < 0 || src.alpha > 255) {
            throw new IllegalArgumentException("alpha value should be [0...255]:"+src.alpha);
        }

        res.alpha = src.alpha;
        res.bitmap = src.bitmap;
        res.x = src.x;
        res.y = src.y;
        res.layer = src.layer;
        res.rotation = src.rotation;
        res.scale = src.scale;

        return res;
    }
}
