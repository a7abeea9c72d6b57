package app.contact.adapter;

/**
 * An entry of the indexed list; the list sorts and groups its entries by their index text.
 */
public interface RecordConfig {
}
