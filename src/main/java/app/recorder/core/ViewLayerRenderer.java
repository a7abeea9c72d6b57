/*
 * Processes each frame in this order: the editor's optional frame processor, then the next
 * listener, then the effect filter, then bitmaps drawn from the editor's layer views. Lifecycle
 * and size calls go to the processor and to the next listener. onStart also releases the filter
 * and the overlays, so the overlays are rebuilt on the next frame. All frame work holds the shared
 * SyncLocks lock.
 */
package app.recorder.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.view.View;

import app.editor.FrameListener;
import video.filter.task.EffectRenderer;
import app.media.sdk.video.editor.render.overlay.ViewOverlay;
import app.media.sdk.video.editor.util.SyncLocks;

public class ViewLayerRenderer implements FrameListener {
   /**
    * Stays null until a frame arrives while layers exist. Entry i is drawn from
    * editor.layers.get(i).
    */
   public ViewOverlay[] overlays;
   public final EffectRenderer filter;
   public final EditorCore editor;
   public final FrameListener next;

   @Override
   public void onStart() {
      if(this.editor.frameProcessor != null) {
         this.editor.frameProcessor.onStart();
      }

      this.filter.release();
      if(this.overlays != null) {
         for(int i = 0; i < this.overlays.length; ++i) {
            this.overlays[i].release();
         }

         // Setting this to null makes onFrame take new snapshots of the current views.
         this.overlays = null;
      }

      if(this.next != null) {
         this.next.onStart();
      }

   }

   @Override
   public void onStop() {
      if(this.editor.frameProcessor != null) {
         this.editor.frameProcessor.onStop();
      }

      if(this.next != null) {
         this.next.onStop();
      }

   }

   @Override
   public void onSizeChanged(int width, int height) {
      if(this.editor.frameProcessor != null) {
         this.editor.frameProcessor.onSizeChanged(width, height);
      }

      if(this.next != null) {
         this.next.onSizeChanged(width, height);
      }

   }

   @Override
   public int onFrame(int texture, int width, int height, long timestamp, float[] mVPMatrix) {
      synchronized(SyncLocks.lock) {
         int texture2 = texture;
         if(this.editor.frameProcessor != null) {
            int processed = this.editor.frameProcessor.processFrame(texture, width, height, timestamp, mVPMatrix);
            texture2 = texture;
            // A result of 0 or less means no output, so the input texture is kept.
            if(processed > 0) {
               texture2 = processed;
            }
         }

         texture = texture2;
         if(this.next != null) {
            texture = this.next.onFrame(texture2, width, height, timestamp, mVPMatrix);
            // The same fallback applies here: a result of 0 or less keeps the processor's texture.
            if(texture <= 0) {
               texture = texture2;
            }
         }

         // While released is false, the filter takes this frame's size and released is then set.
         // The size is copied only once until something clears the flag again.
         if(!this.filter.released) {
            this.filter.width = width;
            this.filter.height = height;
            this.filter.released = true;
         }

         this.filter.setEffect(this.editor.effect);
         // The filter gets timestamp/1000, while the visibility checks below use
         // timestamp/1000000.
         texture2 = this.filter.renderFrame(texture, timestamp / 1000L, true, 0L);
         if(!this.editor.layers.isEmpty()) {
            if(this.overlays == null) {
               int overlayWidth = this.editor.player.previewLayout.marginX;
               int overlayHeight = this.editor.player.previewLayout.marginY;
               // The usable area is the preview minus one margin on each side. For example, a
               // width of 1080 with marginX 60 gives availX 960.
               int availX = this.editor.previewWidth - overlayWidth * 2;
               int availY = this.editor.previewHeight - overlayHeight * 2;
               this.overlays = new ViewOverlay[this.editor.layers.size()];

               for(int i = 0; i < this.overlays.length; ++i) {
                  View v = this.editor.layers.get(i).view;
                  // This shifts the view's position so it is relative to the area without margins.
                  float vX = v.getX() - (float)overlayWidth;
                  float vY = v.getY() - (float)overlayHeight;

                  int viewWidth = v.getWidth();
                  int viewHeight = v.getHeight();
                  // The bitmap uses the unscaled view size. createBitmap throws if either side is
                  // 0.
                  Bitmap overlayBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                  Canvas viewCanvas = new Canvas(overlayBitmap);
                  v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                  v.draw(viewCanvas);


                  ViewOverlay viewOverlay = new ViewOverlay(overlayBitmap);
                  viewOverlay.flipY = false;
                  viewOverlay.alpha = v.getAlpha();
                  viewOverlay.rotation = (int)v.getRotation();
                  // position and size are relative to the preview area without margins
                  float areaWidth = (float)availX;
                  float areaHeight = (float)availY;
                  // The offset makes scaling happen about the view's centre, and dividing by the
                  // area gives a fraction of it. For width 200, scaleX 0.5, vX 100 and area 960:
                  // (0.5*200/2+100)/960 ≈ 0.156.
                  viewOverlay.left = ((1.0F - v.getScaleX()) * (float)v.getWidth() / 2.0F + vX) / areaWidth;
                  viewOverlay.top = ((1.0F - v.getScaleY()) * (float)v.getHeight() / 2.0F + vY) / areaHeight;
                  // The size is the scaled size as a fraction of the area. For example,
                  // 0.5*200/960 ≈ 0.104.
                  viewOverlay.setSize(v.getScaleX() * (float)v.getWidth() / areaWidth, v.getScaleY() * (float)v.getHeight() / areaHeight);
                  // When the editor's output size is 0, the frame's own size is used.
                  viewOverlay.setOutputSize(this.editor.outputWidth != 0?this.editor.outputWidth:width, this.editor.outputHeight != 0?this.editor.outputHeight:height);
                  viewOverlay.prepare();

                  this.overlays[i] = viewOverlay;
               }
            }

            for(int i = 0; i < this.overlays.length; ++i) {
               // Each visible layer is drawn on top of the previous result, in list order.
               if(this.editor.layers.get(i).isVisibleAt(timestamp / 1000000L)) {
                  texture2 = this.overlays[i].draw(texture2);
               }
            }
         }

         // Waits for every GL command to finish before the texture is returned.
         GLES20.glFinish();
         return texture2;
      }
   }


   public ViewLayerRenderer(EditorCore editor, FrameListener next, EffectRenderer filter) {
      this.editor = editor;
      this.next = next;
      this.filter = filter;
   }
}
