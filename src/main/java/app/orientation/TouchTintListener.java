package app.orientation;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import ext.tools.base.util.AnalyticsHolder;

/**
 * Touch tint listener. Dims or undims a view on touch.
 */
public class TouchTintListener implements View.OnTouchListener {

    /**
     * Tint matrix. Dim or lighten characteristics
     */
    @SuppressWarnings("unused")
    public enum TintMode {
        /**
         * Rows of a 4x5 color matrix: the fifth column adds -50 (DARK) or +50 (LIGHT) to red,
         * green and blue, and alpha is unchanged.
         */
        DARK(new float[]{
                1, 0, 0, 0, -50,
                0, 1, 0, 0, -50,
                0, 0, 1, 0, -50,
                0, 0, 0, 1, 0
        }),
        LIGHT(new float[]{
                1, 0, 0, 0, 50,
                0, 1, 0, 0, 50,
                0, 0, 1, 0, 50,
                0, 0, 0, 1, 0
        })
        ;

        public float[] matrix;

        TintMode(float[] matrix) {
            this.matrix = matrix;
        }
    }

    /**
     * Attach touch tint listener to view so a press dims it and a release undims it
     *
     * @param view View which reacts to touch
     * @return the attached touch tint listener, or null if the view is null
     */
    public static TouchTintListener attach(View view) {
        // attach always dims; LIGHT is only reachable through the constructor.
        TintMode tint = TintMode.DARK;
        TouchTintListener listener = null;
        if (view != null) {
            listener = new TouchTintListener(tint);
            view.setOnTouchListener(listener);
        }
        return listener;
    }

    public static void applyDrawableTint(Drawable drawable, TintMode mode) {
        if (drawable == null) return;
        // Clearing first keeps tints from stacking; a null mode just removes the tint.
        drawable.clearColorFilter();
        if (mode != null) drawable.setColorFilter(new ColorMatrixColorFilter(mode.matrix));
    }

    public TintMode tint;

    /**
     * Background color captured on press and written back on release; it is used only for
     * ColorDrawable backgrounds.
     */
    public int originalColor;

    // True while originalColor holds a color captured by a tint that has not been removed yet.
    private boolean colorSaved;
    public TouchTintListener(TintMode tint) {
        this.tint = tint;
    }

    public void setPressedTint(View view, boolean pressed){
        applyViewTint(view, pressed?tint:null);
    }

    /**
     * Dims the view when it is pressed and restores it when the touch ends.
     *
     * @param view  View which is touched.
     * @param event Event triggered by the users touch action.
     * @return False
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        // Dont dim or undim console if it is disabled or selected. Background drawable selectors
        // take care of selected and disabled states
        if (view.isEnabled() && !view.isSelected()) {
            TintMode mode;
            // Other actions, such as moves, leave the tint as it is.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mode = tint;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    mode = null;
                    break;
                default:
                    return false;
            }

            applyViewTint(view, mode);
        }
        // Always false, so the touch is never consumed and the view's own click handling still
        // runs.
        return false;
    }
    public final void applyViewTint(View view, TintMode mode){

        // ImageViews tint their image content rather than their background.
        if(view instanceof ImageView){
            ImageView imageView = (ImageView)view;
            imageView.clearColorFilter();
            if (mode != null) imageView.setColorFilter(new ColorMatrixColorFilter(mode.matrix));
            return;
        }
        Drawable drawable = view.getBackground();

        if (drawable == null) return;

        // Non-color backgrounds get a color filter; only a plain ColorDrawable has its color
        // rewritten.
        if (!(drawable instanceof ColorDrawable)) {
            applyDrawableTint(drawable, mode);
            return;
        }

        ColorDrawable colorDrawable = (ColorDrawable) drawable;

        int savedColor = originalColor;
        if (mode != null) {
            savedColor = colorDrawable.getColor();
            int newColor = colorDrawable.getColor();
            // Only a full 20-element matrix is applied. Any other length sets the color unchanged
            // but still records it as the original.
            if (mode.matrix.length == 20) {
                // shift the red, green and blue channels by the matrix's offset column, keeping alpha
                String hex = String.format("%#010x", Integer.valueOf(newColor));
                // %#010x always yields "0x" plus 8 hex digits, e.g. 0xff336699, so [2,4) is alpha,
                // [4,6) red, [6,8) green and [8,10) blue. Indexes 4, 9 and 14 are the offset
                // column of the red, green and blue rows.
                int red = AnalyticsHolder.applyOffset(Integer.parseInt(hex.substring(4, 6), 16), (int) mode.matrix[4]);
                int green = AnalyticsHolder.applyOffset(Integer.parseInt(hex.substring(6, 8), 16), (int) mode.matrix[9]);
                int blue = AnalyticsHolder.applyOffset(Integer.parseInt(hex.substring(8, 10), 16), (int) mode.matrix[14]);
                // The original alpha digits are kept unchanged.
                newColor = Color.parseColor(String.format("#%s%02x%02x%02x", hex.substring(2, 4), Integer.valueOf(red),
                        Integer.valueOf(green), Integer.valueOf(blue)));
            }
            colorDrawable.setColor(newColor);
        } else if (colorSaved) {
            colorDrawable.setColor(savedColor);
        }
        colorSaved = mode != null;
        originalColor = savedColor;
    }
}
