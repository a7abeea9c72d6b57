/*
 * Draws a resizable crop rectangle over the view area and turns touch gestures into changes to
 * that rectangle. onMeasure sets the starting rectangle from the view size and aspectRatio. onDraw
 * paints the outline, a thirds grid and thick corner brackets. onTouchEvent picks a grab mode on
 * ACTION_DOWN, updates the crop fields on each ACTION_MOVE, and clears every mode flag on
 * ACTION_UP or ACTION_CANCEL. Callers read the result in view pixel coordinates through
 * getCropRect, getRectWidth and getRectHeight.
 */
package com.ralteto.app.activities.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class CropVideoView extends View {

    /**
     * Last measured view size; the crop edges are clamped to 0..rectWidth and 0..rectHeight.
     */
    public int rectWidth;
    public int rectHeight;
    /**
     * Pointer position at the previous processed event, so each ACTION_MOVE applies only the step
     * since then.
     */
    public float touchStartX, touchStartY;
    /**
     * Crop edges in view pixels; the drag code keeps right minus left and bottom minus top at
     * least 2 * cornerLength.
     */
    public float cropLeft, cropRight;
    public float cropTop, cropBottom;
    /**
     * Set when the left edge leads an aspect-locked resize.
     */
    public boolean aspectResize;
    /**
     * Set on ACTION_DOWN when the touch lands in the middle third of the crop on both axes.
     */
    public boolean moveWholeRect;
    /**
     * Length of each drawn corner bracket, and half the smallest allowed crop side.
     */
    public int cornerLength;
    public int handleSize = 8;
    public int strokeWidth = 4;
    /**
     * Which thirds of the crop the touch started in; a corner sets one horizontal and one vertical
     * flag.
     */
    public boolean leftHandleDrag, rightHandleDrag;
    public boolean topHandleDrag, bottomHandleDrag;
    public Paint paint;
    /**
     * -1 means free resizing; any other value is width divided by height, kept during
     * aspect-locked drags.
     */
    public float aspectRatio = -1;
    /**
     * Set when the right edge leads an aspect-locked resize; topEdgeDrag and bottomEdgeDrag do the
     * same for the top and bottom edges.
     */
    public boolean horizontalEdgeDrag;
    public boolean topEdgeDrag;
    public boolean bottomEdgeDrag;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Returns when the spec sizes match the stored size, so a repeat measure pass with the
        // same size keeps the user's crop.
        if (width == rectWidth && height == rectHeight) {
            return;
        }
        rectWidth = getMeasuredWidth();
        rectHeight = getMeasuredHeight();
        // Free mode starts with the crop covering the whole view and brackets one sixth of the
        // view width.
        if (aspectRatio == -1) {
            cornerLength = this.rectWidth / 6;
            cropLeft = 0;
            cropTop = 0;
            cropRight = rectWidth;
            cropBottom = rectHeight;
        } else {
            float currentRatio = this.rectWidth * 1.0f / rectHeight;
            // Brackets are one sixth of the view width for wide ratios and one sixth of the height
            // otherwise.
            if (aspectRatio > 1) {
                cornerLength = rectWidth / 6;
            } else {
                cornerLength = rectHeight / 6;
            }
            // The target ratio is wider than the view, so the crop fills the width and is centered
            // vertically. For example, a 1080x1920 view with ratio 16/9 gives a crop height of
            // 607.5, top 656.25 and bottom 1263.75.
            if (aspectRatio > currentRatio) {
                cropLeft = 0;
                cropRight = this.rectWidth;
                float cropHeight = cropRight / aspectRatio;
                cropTop = (rectHeight - cropHeight) / 2f;
                cropBottom = cropTop + cropHeight;
            } else {
                cropTop = 0;
                cropBottom = rectHeight;
                float cropWidth = cropBottom * aspectRatio;
                cropLeft = (this.rectWidth - cropWidth) / 2f;
                cropRight = cropLeft + cropWidth;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(cropLeft, cropTop, cropRight, cropBottom, paint);
        float width = cropRight - cropLeft;
        float height = cropBottom - cropTop;
        // rule-of-thirds grid
        paint.setStrokeWidth(1);
        canvas.drawLine(cropLeft + width / 3, cropTop, cropLeft + width / 3, cropBottom, paint);
        canvas.drawLine(cropLeft + width / 3 * 2, cropTop, cropLeft + width / 3 * 2, cropBottom, paint);
        canvas.drawLine(cropLeft, cropTop + height / 3, cropRight, cropTop + height / 3, paint);
        canvas.drawLine(cropLeft, cropTop + height / 3 * 2, cropRight, cropTop + height / 3 * 2, paint);

        // Each bracket's horizontal arm extends handleSize / 2 (4 with the default of 8) past the
        // edge. This lets the thick vertical arm, centered on that edge, meet it in a filled
        // square corner.
        paint.setStrokeWidth(handleSize);
        //top left
        canvas.drawLine(cropLeft - handleSize / 2, cropTop, cropLeft + cornerLength, cropTop, paint);
        canvas.drawLine(cropLeft, cropTop, cropLeft, cropTop + cornerLength, paint);

        //top right
        canvas.drawLine(cropRight + handleSize / 2, cropTop, cropRight - cornerLength, cropTop, paint);
        canvas.drawLine(cropRight, cropTop, cropRight, cropTop + cornerLength, paint);

        //bottom left
        canvas.drawLine(cropLeft, cropBottom, cropLeft, cropBottom - cornerLength, paint);
        canvas.drawLine(cropLeft - handleSize / 2, cropBottom, cropLeft + cornerLength, cropBottom, paint);

        //bottom right
        canvas.drawLine(cropRight + handleSize / 2, cropBottom, cropRight - cornerLength, cropBottom, paint);
        canvas.drawLine(cropRight, cropBottom, cropRight, cropBottom - cornerLength, paint);
    }

    public CropVideoView(Context context) {
        super(context);
        initPaint();
    }

    public CropVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CropVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * All three constructors call this, so paint is never null in onDraw; it is a white
     * anti-aliased outline.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Truncates the float edges to ints; the values are relative to the view, not to the video
     * frame.
     */
    public Rect getCropRect() {
        return new Rect((int) cropLeft, (int) cropTop, (int) cropRight, (int) cropBottom);
    }

    /**
     * This size and getRectWidth give the space in which getCropRect coordinates lie.
     */
    public int getRectHeight() {
        return rectHeight;
    }

    public int getRectWidth() {
        return rectWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y;
        float x;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Mode flags are only set here, never cleared, so this code depends on ACTION_UP
                // or ACTION_CANCEL from the previous gesture having reset them.
                touchStartX = event.getX();
                touchStartY = event.getY();
                //touch in range
                if (touchStartX >= cropLeft && touchStartX <= cropRight && touchStartY >= cropTop && touchStartY <= cropBottom) {
                    // The crop is split into thirds on each axis. For a crop from 0 to 1080,
                    // cornerWidth is 360: x=200 sets left, x=900 sets right and x=540 sets
                    // neither.
                    int cornerWidth = (int) ((cropRight - cropLeft) / 3f);
                    //diff range
                    if (touchStartX >= cropLeft && touchStartX <= cropLeft + cornerWidth) {
                        leftHandleDrag = true;
                    } else if (touchStartX <= cropRight && touchStartX >= cropRight - cornerWidth) {
                        rightHandleDrag = true;
                    }
                    //diff range
                    int cornerHeight = (int) ((cropBottom - cropTop) / 3f);
                    if (touchStartY >= cropTop && touchStartY <= cropTop + cornerHeight) {
                        topHandleDrag = true;
                    } else if (touchStartY <= cropBottom && touchStartY >= cropBottom - cornerHeight) {
                        bottomHandleDrag = true;
                    }
                    //not hit any corner
                    if (!leftHandleDrag && !topHandleDrag && !rightHandleDrag && !bottomHandleDrag) {
                        moveWholeRect = true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                y = event.getY();
                float deltaX = x - touchStartX;
                float deltaY = y - touchStartY;
                if (moveWholeRect) {
                    cropLeft += deltaX;
                    cropRight += deltaX;
                    cropTop += deltaY;
                    cropBottom += deltaY;
                    // Any axis that would leave the view undoes its whole step, so the rectangle
                    // stops where it was and can end up short of the border by less than one step.
                    if (cropLeft < 0 || cropRight > rectWidth) {
                        cropLeft -= deltaX;
                        cropRight -= deltaX;
                    }
                    if (cropTop < 0 || cropBottom > rectHeight) {
                        cropTop -= deltaY;
                        cropBottom -= deltaY;
                    }
                } else {
                    //free drag
                    if (aspectRatio == -1) {
                        if (leftHandleDrag) {
                            cropLeft += deltaX;
                            if (cropLeft < 0) {
                                cropLeft = 0;
                            }
                            if (cropLeft > cropRight - cornerLength * 2) {
                                cropLeft = cropRight - cornerLength * 2;
                            }
                        } else if (rightHandleDrag) {
                            cropRight += deltaX;
                            if (cropRight > rectWidth) {
                                cropRight = rectWidth;
                            }
                            if (cropRight < cropLeft + cornerLength * 2) {
                                cropRight = cropLeft + cornerLength * 2;
                            }
                        }
                        if (topHandleDrag) {
                            cropTop += deltaY;
                            if (cropTop < 0) {
                                cropTop = 0;
                            }
                            if (cropTop > cropBottom - cornerLength * 2) {
                                cropTop = cropBottom - cornerLength * 2;
                            }
                        } else if (bottomHandleDrag) {
                            cropBottom += deltaY;
                            if (cropBottom > rectHeight) {
                                cropBottom = rectHeight;
                            }
                            if (cropBottom < cropTop + cornerLength * 2) {
                                cropBottom = cropTop + cornerLength * 2;
                            }
                        }
                    } else {
                        // Picks the leading edge once per gesture. A side-only grab picks left
                        // (aspectResize) or right (horizontalEdgeDrag) at once, and a top-only or
                        // bottom-only grab picks that edge. A corner waits until an edge is
                        // chosen.
                        boolean horizontal;
                        if (leftHandleDrag && (topHandleDrag || bottomHandleDrag)) {
                            horizontal = !aspectResize && !topEdgeDrag && !bottomEdgeDrag;
                        } else if (rightHandleDrag && (topHandleDrag || bottomHandleDrag)) {
                            horizontal = !horizontalEdgeDrag && !topEdgeDrag && !bottomEdgeDrag;
                        } else if (leftHandleDrag && !aspectResize) {
                            aspectResize = true;
                            horizontal = false;
                        } else if (rightHandleDrag && !aspectResize) {
                            horizontalEdgeDrag = true;
                            horizontal = false;
                        } else {
                            horizontal = false;
                            if (topHandleDrag && !topEdgeDrag) {
                                topEdgeDrag = true;
                            } else if (bottomHandleDrag && !bottomEdgeDrag) {
                                bottomEdgeDrag = true;
                            }
                        }
                        // The axis must also move more than 10 px in a single step; otherwise no
                        // edge is set and the move ends below.
                        if (horizontal) {
                            // corner grabbed: the dominant drag direction picks the edge
                            float deltaXAbs = Math.abs(deltaX);
                            float deltaYAbs = Math.abs(deltaY);
                            if (deltaXAbs > deltaYAbs && deltaXAbs > 10) {
                                if (leftHandleDrag) {
                                    aspectResize = true;
                                } else {
                                    horizontalEdgeDrag = true;
                                }
                            } else if (deltaXAbs < deltaYAbs && deltaYAbs > 10) {
                                if (topHandleDrag) {
                                    topEdgeDrag = true;
                                } else {
                                    bottomEdgeDrag = true;
                                }
                            }
                        }
                        // The left edge leads: width follows deltaX, height follows as width /
                        // aspectRatio, and the right edge stays fixed.
                        if (aspectResize) {
                            cropLeft += deltaX;
                            if (cropLeft < 0) {
                                cropLeft = 0;
                            }
                            float width = cropRight - cropLeft;
                            // Enforces the smallest width first, then the smallest height; either
                            // one moves the left edge to match.
                            if (width < cornerLength * 2) {
                                width = cornerLength * 2;
                                cropLeft = cropRight - width;
                            }
                            float height = width / aspectRatio;
                            if (height < cornerLength * 2) {
                                height = cornerLength * 2;
                                cropLeft = cropRight - height * aspectRatio;
                            }
                            // With a top corner the top stays put and the bottom follows; with a
                            // bottom corner the reverse. A side-only grab splits the height change
                            // evenly. For example, crop (100,100)-(700,700) at ratio 1 with the
                            // left edge moved to 50 gives a margin of -25, so the top becomes 75
                            // and the bottom 725.
                            if (topHandleDrag) {
                                cropBottom = cropTop + height;
                            } else if (bottomHandleDrag) {
                                cropTop = cropBottom - height;
                            } else {
                                float margin = (cropBottom - cropTop - height) / 2f;
                                cropTop += margin;
                                cropBottom -= margin;
                            }
                            // If the new height leaves the view, it is clamped to the view. The
                            // width is then recomputed from the clamped height and the left edge
                            // is moved to match, so the ratio holds.
                            if (cropTop < 0) {
                                cropTop = 0;
                                cropBottom = height;
                                if (height > rectHeight) {
                                    cropBottom = rectHeight;
                                }
                                height = cropBottom;
                                width = height * aspectRatio;
                                cropLeft = cropRight - width;
                            } else if (cropBottom > rectHeight) {
                                cropBottom = rectHeight;
                                cropTop = rectHeight - height;
                                if (cropTop < 0) {
                                    cropTop = 0;
                                }
                                height = cropBottom - cropTop;
                                width = height * aspectRatio;
                                cropLeft = cropRight - width;
                            }
                        } else if (horizontalEdgeDrag) {
                            cropRight += deltaX;
                            if (cropRight > rectWidth) {
                                cropRight = rectWidth;
                            }
                            float width = cropRight - cropLeft;
                            if (width < cornerLength * 2) {
                                width = cornerLength * 2;
                                cropRight = cropLeft + width;
                            }
                            float height = width / aspectRatio;
                            if (height < cornerLength * 2) {
                                height = cornerLength * 2;
                                cropRight = cropLeft + height * aspectRatio;
                            }
                            if (topHandleDrag) {
                                cropBottom = cropTop + height;
                            } else if (bottomHandleDrag) {
                                cropTop = cropBottom - height;
                            } else {
                                float margin = (cropBottom - cropTop - height) / 2f;
                                cropTop += margin;
                                cropBottom -= margin;
                            }
                            if (cropTop < 0) {
                                cropTop = 0;
                                cropBottom = height;
                                if (height > rectHeight) {
                                    cropBottom = rectHeight;
                                }
                                height = cropBottom;
                                width = height * aspectRatio;
                                cropRight = cropLeft + width;
                            } else if (cropBottom > rectHeight) {
                                cropBottom = rectHeight;
                                cropTop = rectHeight - height;
                                if (cropTop < 0) {
                                    cropTop = 0;
                                }
                                height = cropBottom - cropTop;
                                width = height * aspectRatio;
                                cropRight = cropLeft + width;
                            }
                        } else if (topEdgeDrag) {
                            cropTop += deltaY;
                            if (cropTop < 0) {
                                cropTop = 0;
                            }
                            float height = cropBottom - cropTop;
                            if (height < cornerLength * 2) {
                                height = cornerLength * 2;
                                cropTop = cropBottom - height;
                            }
                            float width = height * aspectRatio;
                            if (width < cornerLength * 2) {
                                width = cornerLength * 2;
                                cropTop = cropBottom - width / aspectRatio;
                            }
                            // A left corner keeps the left edge fixed and a right corner keeps the
                            // right edge fixed; a top-only grab splits the width change evenly
                            // about the center.
                            if (leftHandleDrag) {
                                cropRight = cropLeft + width;
                            } else if (rightHandleDrag) {
                                cropLeft = cropRight - width;
                            } else {
                                float margin = (cropRight - cropLeft - width) / 2;
                                cropLeft += margin;
                                cropRight -= margin;
                            }
                            // If the width leaves the view it is clamped to the view, and the top
                            // edge is moved to the height that matches, so the ratio holds.
                            if (cropLeft < 0) {
                                cropLeft = 0;
                                cropRight = width;
                                if (width > rectWidth) {
                                    cropRight = rectWidth;
                                }
                                width = cropRight;
                                height = width / aspectRatio;
                                cropTop = cropBottom - height;
                            } else if (cropRight > rectWidth) {
                                cropRight = rectWidth;
                                cropLeft = rectWidth - width;
                                if (cropLeft < 0) {
                                    cropLeft = 0;
                                    width = rectWidth;
                                }
                                height = width / aspectRatio;
                                cropTop = cropBottom - height;
                            }
                        } else if (bottomEdgeDrag) {
                            cropBottom += deltaY;
                            if (cropBottom > rectHeight) {
                                cropBottom = rectHeight;
                            }
                            float height = cropBottom - cropTop;
                            if (height < cornerLength * 2) {
                                height = cornerLength * 2;
                                cropBottom = cropTop + height;
                            }
                            float width = height * aspectRatio;
                            if (width < cornerLength * 2) {
                                width = cornerLength * 2;
                                cropBottom = cropTop + width / aspectRatio;
                            }
                            if (leftHandleDrag) {
                                cropRight = cropLeft + width;
                            } else if (rightHandleDrag) {
                                cropLeft = cropRight - width;
                            } else {
                                float margin = (cropRight - cropLeft - width) / 2;
                                cropLeft += margin;
                                cropRight -= margin;
                            }
                            if (cropLeft < 0) {
                                cropLeft = 0;
                                cropRight = width;
                                if (width > rectWidth) {
                                    cropRight = rectWidth;
                                }
                                width = cropRight;
                                height = width / aspectRatio;
                                cropBottom = cropTop + height;
                            } else if (cropRight > rectWidth) {
                                cropRight = rectWidth;
                                cropLeft = rectWidth - width;
                                if (cropLeft < 0) {
                                    cropLeft = 0;
                                    width = rectWidth;
                                }
                                height = width / aspectRatio;
                                cropBottom = cropTop + height;
                            }
                        } else {
                            // no edge chosen yet: keep the start point so the delta can pass the threshold
                            return true;
                        }
                    }
                }
                // Redraws, then moves the reference point to this event so the next step is again
                // relative.
                invalidate();
                touchStartX = x;
                touchStartY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears every mode so the next ACTION_DOWN starts a fresh hit test.
                leftHandleDrag = false;
                rightHandleDrag = false;
                topHandleDrag = false;
                bottomHandleDrag = false;
                moveWholeRect = false;
                aspectResize = false;
                horizontalEdgeDrag = false;
                topEdgeDrag = false;
                bottomEdgeDrag = false;
                break;
        }
        return true;
    }

    public void setAspect(float aspect) {
        // The touch code uses the new value at once. The rectangle is only laid out again when
        // onMeasure sees a new size, because equal sizes return early.
        aspectRatio = aspect;
    }
}
