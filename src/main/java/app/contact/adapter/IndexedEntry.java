package app.contact.adapter;

/**
 * An entry of the indexed list: a(pinyin) takes the pinyin of the index text, b(text) replaces the
 * index text and c() returns it.
 */
public interface IndexedEntry extends RecordConfig {
    void a(String pinyin);

    void b(String indexText);

    String c();
}
