/*
 * Empty marker interface with no methods.
 */
package app.editor;

public interface Tagged {
}
