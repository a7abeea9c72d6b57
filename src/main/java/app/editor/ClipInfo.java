/*
 * Placement, timing and opacity of one clip, with value equality over most of its fields.
 */
package app.editor;

public class ClipInfo {
    public long startTime;
    public long duration;

    public float scale;
    public float rotation;
    public float x;
    public float y;
    public String path;

    public int alpha = 255; //=Opaque

    public int layer;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClipInfo)) {
            return false;
        }

        ClipInfo o = (ClipInfo)other;
        // layer is left out of the comparison, and path must be non-null on this object. Float
        // fields are compared with ==, so NaN never matches.
        return path.equals(o.path)
            && alpha == o.alpha
            && x == o.x
                && y == o.y
                && rotation == o.rotation
                && scale == o.scale
                && startTime == o.startTime
                && duration == o.duration;
    }


    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void setAlpha(int alpha) {
        // Rejects any value outside 0..255 inclusive and leaves alpha unchanged.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha value should be [0...255]:"+alpha);
        }
        this.alpha = alpha;
    }
}
