/*
 * Single-method callback that receives an integer progress percentage.
 */
package app.editor;

public interface IntListener {
    void onProgress(int percentage);
}
