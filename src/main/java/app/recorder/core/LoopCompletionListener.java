/*
 * Makes playback loop: when the shared player finishes, it seeks to the host's loopStartPosition,
 * not zero, and starts again.
 */
package app.recorder.core;

import android.media.MediaPlayer;

public class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
   public final ShareDispatcher videoHost;

   @Override
   public void onCompletion(MediaPlayer mediaPlayer) {
      this.videoHost.mediaPlayer.seekTo(this.videoHost.loopStartPosition);
      this.videoHost.mediaPlayer.start();
   }

   public LoopCompletionListener(ShareDispatcher videoHost) {
      this.videoHost = videoHost;
   }
}
