// Stand-in for ENViews' ENDownloadView: a ring that fills as a download runs (a = R8's accessor of the end of the running phase).
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    /** Size unit of the shown amount. */
    public enum DownloadUnit {
        GB, MB, KB, B, NONE
    }

    /** State: 0 ready, 1 downloading, 2 done. */
    public int mCurrentState;
    /** Amount downloaded so far, in unit mUnit. */
    public double mCurrentSize;
    /** Total amount, in unit mUnit. */
    public double mTotalSize;
    /** Unit of mCurrentSize and mTotalSize. */
    public DownloadUnit mUnit = DownloadUnit.NONE;
    /** Fraction of the running animation. */
    public float mFraction;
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
        // The colour and widths are fixed and the constructor's attrs are never read, unlike the
        // library's styleable attributes.
        ringPaint.setColor(0xFF2196F3);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Ends the running phase: the view shows its finished state. */
    public static void a(ENDownloadView view) {
        view.mCurrentState = 2;
        view.mFraction = 1f;
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = ringPaint.getStrokeWidth();
        bounds.set(pad, pad, getWidth() - pad, getHeight() - pad);
        // The ring follows mFraction alone, and nothing here animates it, unlike the library's
        // view, which runs its own animation.
        canvas.drawArc(bounds, -90, 360 * (mCurrentState == 2 ? 1f : mFraction), false, ringPaint);
        if (mUnit != DownloadUnit.NONE && mCurrentState == 1) {
            canvas.drawText(String.format("%.1f%s", mCurrentSize, mUnit.name()), getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }
}
