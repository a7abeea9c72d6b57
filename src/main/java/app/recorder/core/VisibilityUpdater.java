package app.recorder.core;

public class VisibilityUpdater implements Runnable {
   public final EditorCore.LayerInfo layer;
   public final EditorCore editor;

   @Override
   public void run() {
      // 0 is View.VISIBLE and 4 is View.INVISIBLE, which keeps the view's layout space.
      int visibility = this.layer.isVisibleAt(this.editor.player.getCurrentPosition())?0:4;
      this.layer.view.setVisibility(visibility);
   }

   public VisibilityUpdater(EditorCore editor, EditorCore.LayerInfo layer) {
      this.editor = editor;
      this.layer = layer;
   }
}
