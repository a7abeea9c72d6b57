/*
 * Turns touches on a text sticker into moves and gesture callbacks. onTouchEvent moves the view
 * itself during a drag and feeds every event to a GestureDetector. The detector's tap, double tap
 * and long press handlers call the WatermarkListener set through setOnStickerOperateListener. With
 * no listener, the gestures are still consumed but reported to no one.
 */
package com.ralteto.app.activities.tools.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.qiniu.pili.droid.shortvideo.PLTextView;

import ext.media.ui.base.widget.sticker.WatermarkListener;

/**
 * Text sticker over the video. A tap selects it, a double tap edits its text, a drag moves it
 * while it is editable, and a long press deletes it.
 */
public class StickerTextView extends PLTextView {
    /**
     * Starts editable, so a new sticker can be dragged at once.
     */
    public boolean editable = true;
    public long startTime;
    public long endTime;
    public WatermarkListener operateListener;
    public final GestureDetector gestures;
    public float lastX;
    public float lastY;

    public StickerTextView(Context context) {
        this(context, null);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onSingleTapConfirmed waits out the double-tap timeout, so a double tap reports only
        // onEdit and not onSelected as well.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (operateListener != null) {
                    operateListener.onSelected();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (operateListener != null) {
                    operateListener.onEdit();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (operateListener != null) {
                    operateListener.onDeleted();
                }
            }
        });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        setSelected(editable);
    }

    public void setOnStickerOperateListener(WatermarkListener listener) {
        operateListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because event.getX and getY are relative to this view,
        // which moves under the finger; deltas taken from them would shift after every setX.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getRawX();
            lastY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && editable) {
            setX(getX() + event.getRawX() - lastX);
            setY(getY() + event.getRawY() - lastY);
            lastX = event.getRawX();
            lastY = event.getRawY();
            if (operateListener != null) {
                operateListener.onMoved();
            }
        }
        // Returning true for every event keeps the whole gesture here; a false on ACTION_DOWN
        // would lose the later MOVE and UP events.
        gestures.onTouchEvent(event);
        return true;
    }
}
