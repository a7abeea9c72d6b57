package app.binding;

/**
 * Passed as the progress listener on each playInHolder call.
 */
public class ProgressForwarder implements e.w.a.m.c_2 {

  public final ShortVideoAdapter adapter;

  public ProgressForwarder(ShortVideoAdapter adapter) {
    this.adapter = adapter;
  }

}
