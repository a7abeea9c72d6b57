/*
 * Public fields for a code, a label, an enabled switch and a note.
 */
package app.data.model;

public class SessionInfo {
    public String code;
    public String label;
    public boolean enabled;
    public String note;
}
