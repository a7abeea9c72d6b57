// Stand-in for the Qiniu paint view: draws the strokes touched on it while painting is enabled.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;

public class PLPaintView extends View {
    /** width and height of the video area */
    public int g;
    public int h;
    /** the strokes, oldest first */
    public final LinkedList<Stroke> k = new LinkedList<>();
    public boolean paintEnabled;
    public int paintColor = Color.WHITE;
    public float paintSize = 10f;

    public PLPaintView(Context context) {
        super(context);
    }

    public void setPaintEnable(boolean enabled) {
        paintEnabled = enabled;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintSize(float size) {
        paintSize = size;
    }

    /** Redraws after the strokes changed. */
    public void a() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!paintEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Stroke stroke = new Stroke(paintColor, paintSize);
            stroke.path.moveTo(event.getX(), event.getY());
            k.add(stroke);
        } else if (!k.isEmpty()) {
            k.getLast().path.lineTo(event.getX(), event.getY());
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Stroke stroke : k) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    public static class Stroke {
        public final Path path = new Path();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Stroke(int color, float size) {
            paint.setColor(color);
            paint.setStrokeWidth(size);
            paint.setStyle(Paint.Style.STROKE);
        }
    }
}
