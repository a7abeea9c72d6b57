// Stand-in for the Qiniu record state listener (R8 name).
package app.editor;

public interface p {
    /** The preview is ready: recording may start. */
    void a();

    /** A section is recording: its length and the total recorded length, in ms. */
    default void b(long sectionMs, long totalMs) {
    }

    /** The maximum duration has been recorded. */
    void c();
}
