/*
 * Bottom panel for the paint tool. It inflates its layout, hands undo, clear, brush size and close
 * events to listener classes that receive this view, and lists a color palette in a horizontal
 * RecyclerView. Binding the selected palette item highlights it, tints the size preview and sets
 * the color on the hosting VideoEditActivity's paint view. setOnPaintSelectorListener must
 * therefore be called before that item is bound, or the color does not reach the brush.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.VideoEditActivity;

import app.listeners.PaintClearListener;
import app.listeners.PaintCloseListener;
import app.listeners.PaintColorListener;
import app.listeners.PaintSizeListener;
import app.listeners.PaintUndoListener;

public class PaintBottomView extends BaseBottomView {

    /**
     * Color resource ids rather than color values; each is resolved with getResources().getColor
     * when it is bound.
     */
    public static int[] paintColors = {
            R.color.paint1,
            R.color.paint2, R.color.paint3, R.color.paint4,
            R.color.paint5, R.color.paint6, R.color.paint7,
            R.color.paint8, R.color.paint9, R.color.paint10
    };

    /**
     * The swatch currently marked selected, kept so the previous one can be cleared and only one
     * stays highlighted.
     */
    public ImageView selectedPaintView;

    public PaintSelectorListener paintSelectorListener;

    public ImageView paintSizeImage;

    public SeekBar paintSizeSeek;
    public TextView undoText, clearText;
    public RecyclerView colorRecycler;

    public PaintColorAdapter colorAdapter;

    public int paintSize;

    public ImageButton closeButton;

    public PaintBottomView(Context context) {
        this(context, null);

    }

    public PaintBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaintBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the inflated layout to this view; context is the
        // inherited field.
        View view = LayoutInflater.from(this.context).inflate(R.layout.editor_paint_view, this);
        paintSizeImage = view.findViewById(R.id.paint_size_image);
        paintSizeSeek = view.findViewById(R.id.paint_size_seek);
        undoText = view.findViewById(R.id.paint_undo_text);
        clearText = view.findViewById(R.id.paint_clear_text);

        undoText.setOnClickListener(new PaintUndoListener(this));
        clearText.setOnClickListener(new PaintClearListener(this));


        // The seek bar's progress runs from 0 to 97.
        paintSizeSeek.setMax(97);
        paintSizeSeek.setOnSeekBarChangeListener(new PaintSizeListener(this));

        colorRecycler = view.findViewById(R.id.recycler_paint_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        colorRecycler.setLayoutManager(linearLayoutManager);
        colorAdapter = new PaintColorAdapter(paintColors);
        colorRecycler.setAdapter(colorAdapter);

        closeButton = view.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new PaintCloseListener(this));


        paintSize = 10;
        // Set after the size listener is attached, so the change from the default 0 to 10 is
        // reported to it.
        paintSizeSeek.setProgress(paintSize);
    }



    public class PaintColorAdapter extends RecyclerView.Adapter {
        public final PaintBottomView bottomView = PaintBottomView.this;

        public int[] colors;
        /**
         * Index of the swatch treated as selected when bound; starting at 0 makes the first color
         * the default.
         */
        public int selectedPosition = 0;

        public PaintColorAdapter(int[] res){
            this.colors = res;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_paint_color, viewGroup, false);
            return new PaintColorHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            PaintColorHolder colorHolder = (PaintColorHolder) viewHolder;
            int colorRes = colors[i];
            colorHolder.colorView.setColorFilter(context.getResources().getColor(colorRes));
            // A fresh listener is made on each bind because recycled holders move between
            // positions and need the current color.
            colorHolder.colorView.setOnClickListener(new PaintColorListener(this, colorHolder, colorRes));

            // Selection effects happen while binding. With selectedPosition 2, binding item 2
            // clears the old highlight, marks this swatch, tints the size preview and sets the
            // brush color.
            if(selectedPosition==i){
                // Highlight the selected color and apply it to the brush
                if (selectedPaintView != null) {
                    selectedPaintView.setSelected(false);
                }
                selectedPaintView = colorHolder.colorView;
                selectedPaintView.setSelected(true);
                paintSizeImage.setColorFilter(context.getResources().getColor(colorRes));
                if (paintSelectorListener != null) {
                    // The cast below requires the listener to be a VideoEditActivity; any other
                    // implementation throws ClassCastException here.
                    int color = context.getResources().getColor(colorRes);
                    // The listener is the hosting VideoEditActivity
                    ((VideoEditActivity) paintSelectorListener).paintView.setPaintColor(color);
                }
            }

        }

        @Override
        public int getItemCount() {
            return colors.length;
        }
    }

    public class PaintColorHolder extends RecyclerView.ViewHolder {
        public ImageView colorView;

        public PaintColorHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.paint_color_view);
        }
    }



    public void setOnPaintSelectorListener(PaintSelectorListener paintSelectorListener) {
        this.paintSelectorListener = paintSelectorListener;
    }


    /**
     * Declares no methods; it only marks the listener type that the adapter casts.
     */
    public interface PaintSelectorListener {
    }

    @Override
    public boolean canDismiss() {
        return false;
    }
}
