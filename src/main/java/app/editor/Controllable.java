/*
 * Declares a paired start and stop operation for implementers.
 */
package app.editor;

public interface Controllable {
    void stop();
    void start();
}
