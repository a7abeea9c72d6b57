/*
 * A plain row holder with no logic; both fields stay null until the list code assigns them.
 */
package app.ui.informetion.city.model;

/**
 * A row of the indexed city list: its name and the number shown under it.
 */
public class ContactEntity {
    public String name;
    public String mobile;
}
