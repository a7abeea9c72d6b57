/*
 * Sizing values for the thumbnail strip: cell count, thumbnail size, screen width, duration.
 */
package app.listeners;

public class ThumbnailConfig
{
    public int thumbCount = 20;

    /** 缩略图宽度 */
    public int thumbWidth = 50;

    /** 缩略图高度 */
    public int thumbHeight = 50;

    public int screenWidth;

    /** 视频总时长 */
    public long duration;
}
