/*
 * Holds one thumbnail-line view; MusicItemDeleteListener removes this view from the ThumbLineView
 * when it deletes the matching item.
 */
package app.listeners.timeline;

import android.view.View;

public class StickerTimeline {
	public View view;
}
