/*
 * Progress listener that holds the ShortVideoAdapter creating it for each playback, with no
 * callbacks of its own.
 */
package app.binding;

public class ProgressForwarder implements com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener {

  public final ShortVideoAdapter adapter;

  public ProgressForwarder(ShortVideoAdapter adapter) {
    this.adapter = adapter;
  }

}
