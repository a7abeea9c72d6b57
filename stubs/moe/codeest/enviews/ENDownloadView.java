// Stand-in for ENViews' ENDownloadView under its R8 member names: a ring that fills as a download runs.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    /** Size unit of the shown amount. */
    public enum c_2 {
        GB, MB, KB, B, NONE
    }

    /** State: 0 ready, 1 downloading, 2 done. */
    public int b;
    /** Amount downloaded so far, in unit h. */
    public double d;
    /** Total amount, in unit h. */
    public double e_4;
    /** Unit of d and e_4. */
    public c_2 h = c_2.NONE;
    /** Fraction of the running animation. */
    public float p;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(0xFF2196F3);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Ends the running phase: the view shows its finished state. */
    public static void a(ENDownloadView view) {
        view.b = 2;
        view.p = 1f;
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = ringPaint.getStrokeWidth();
        bounds.set(pad, pad, getWidth() - pad, getHeight() - pad);
        canvas.drawArc(bounds, -90, 360 * (b == 2 ? 1f : p), false, ringPaint);
        if (h != c_2.NONE && b == 1) {
            canvas.drawText(String.format("%.1f%s", d, h.name()), getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }
}
