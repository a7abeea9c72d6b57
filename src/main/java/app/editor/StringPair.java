/*
 * Mutable holder for one key string and one value string.
 */
package app.editor;

public class StringPair {
    public String key;

    public String value;
}
