package app.text.model;

import app.contact.adapter.IndexedEntry;

/**
 * A text value with a hint. b replaces the text, c returns it, and a leaves it unchanged.
 */
public class EditableText implements IndexedEntry {
    public String hint;
    public String text;

    public EditableText(String text, String hint) {
        this.text = text;
        this.hint = hint;
    }

    @Override
    public void a(String str) {

    }

    @Override
    public void b(String str) {
        text = str;
    }

    @Override
    public String c() {
        return text;
    }
}
