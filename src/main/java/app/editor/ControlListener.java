/*
 * Callbacks for cancellation, errors, progress updates and volume changes.
 */
package app.editor;

public interface ControlListener {
    void onCancel();

    void onError(String msg);

    void onProgress(int progress);

    void setVolume(float volume);
}
