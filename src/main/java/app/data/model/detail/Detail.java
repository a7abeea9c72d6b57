/*
 * Holds an integer score, a comment text and a checked state.
 */
package app.data.model.detail;

public class Detail {
    public int score;
    public String comment;
    public boolean checked;
}
