/*
 * Two scaling choices, FULL and FIT, with no attached data.
 */
package app.editor;

public enum ScaleMode {
    FULL,
    FIT,
}
