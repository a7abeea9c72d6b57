/*
 * Pairs a label string with an integer total as public fields.
 */
package app.data.model;

public class ListItem {
    public String label;
    public int total;
}
