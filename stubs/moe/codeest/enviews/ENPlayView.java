// Stand-in for ENViews' ENPlayView: a play triangle that morphs into a ring.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    /** Morph fraction: 1 shows the play triangle, 0 the ring of the playing state. */
    public float mFraction = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour and width are fixed and attrs are ignored, unlike the library, which reads
        // them from styleable attributes.
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), hgt = getHeight();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha((int) (255 * (1 - mFraction)));
        canvas.drawCircle(w / 2, hgt / 2, Math.min(w, hgt) / 2 - paint.getStrokeWidth(), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha((int) (255 * mFraction));
        path.reset();
        path.moveTo(w * 0.38f, hgt * 0.3f);
        path.lineTo(w * 0.38f, hgt * 0.7f);
        path.lineTo(w * 0.72f, hgt * 0.5f);
        path.close();
        canvas.drawPath(path, paint);
    }
}
