/*
 * Sets one layer's view to VISIBLE or INVISIBLE, depending on whether the layer is visible at the
 * editor player's current position. The caller decides when it runs.
 */
package app.recorder.core;

import android.view.View;

public class VisibilityUpdater implements Runnable {
   public final EditorCore.LayerInfo layer;
   public final EditorCore editor;

   @Override
   public void run() {
      // INVISIBLE keeps the view's layout space.
      int visibility = this.layer.isVisibleAt(this.editor.player.getCurrentPosition())?View.VISIBLE:View.INVISIBLE;
      this.layer.view.setVisibility(visibility);
   }

   public VisibilityUpdater(EditorCore editor, EditorCore.LayerInfo layer) {
      this.editor = editor;
      this.layer = layer;
   }
}
