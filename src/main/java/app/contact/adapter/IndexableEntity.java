/*
 * Gives the list read and write access to an entry's index text, plus a setter for its pinyin, on
 * top of RecordConfig.
 */
package app.contact.adapter;

/**
 * An entry of the indexed list: setFieldPinyin takes the pinyin of the index text,
 * setFieldIndexBy replaces the index text and getFieldIndexBy returns it.
 */
public interface IndexableEntity extends RecordConfig {
    void setFieldPinyin(String pinyin);

    void setFieldIndexBy(String indexText);

    String getFieldIndexBy();
}
