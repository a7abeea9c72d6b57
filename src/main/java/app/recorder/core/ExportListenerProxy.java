/*
 * Passes export callbacks on to the editor's save listener and resets the editor's saving and
 * transcodeRetried flags. When progress is 16 and the codec manager has no active codec, it
 * transcodes once more instead of passing the progress on. Cancel, error and any progress that is
 * passed on clear transcodeRetried, which allows a later retry.
 */
package app.recorder.core;

import app.editor.ControlListener;
import app.media.sdk.video.editor.util.AppLogger;

public class ExportListenerProxy implements ControlListener {
   public final EditorCore editor;

   @Override
   public void onCancel() {
      AppLogger.defaultLog.info("ShortVideoEditorCore", "save video canceled");
      this.editor.saving = false;
      this.editor.transcodeRetried = false;
      if(this.editor.saveListener != null) {
         this.editor.saveListener.onCancel();
      }

   }

   @Override
   public void setVolume(float rightVolume) {
      if(this.editor.saveListener != null) {
         this.editor.saveListener.setVolume(rightVolume);
      }

   }

   @Override
   public void onError(String msg) {
      this.editor.saving = false;
      this.editor.transcodeRetried = false;
      if(this.editor.saveListener != null) {
         this.editor.saveListener.onError(msg);
      }

   }

   @Override
   public void onProgress(int progress) {
      this.editor.saving = false;
      // transcodeRetried allows only one retry in a row. Passing this proxy to transcode sends the
      // retried export's callbacks back here.
      if(progress == 16 && this.editor.codecManager.activeCodec == null && !this.editor.transcodeRetried) {
         AppLogger.editorLog.warn("ShortVideoEditorCore", "not support multiple media codec, stop video player and transcode again!");
         this.editor.transcodeRetried = true;
         this.editor.transcode(this);
      } else {
         if(this.editor.saveListener != null) {
            this.editor.saveListener.onProgress(progress);
         }

         this.editor.transcodeRetried = false;
      }
   }

   public ExportListenerProxy(EditorCore editor) {
      this.editor = editor;
   }
}
