package app.text.model;

import app.contact.adapter.IndexableEntity;

/**
 * A text value with a hint. setFieldIndexBy replaces the text, getFieldIndexBy returns it, and
 * setFieldPinyin leaves it unchanged.
 */
public class EditableText implements IndexableEntity {
    public String hint;
    public String text;

    public EditableText(String text, String hint) {
        this.text = text;
        this.hint = hint;
    }

    @Override
    public void setFieldPinyin(String str) {

    }

    @Override
    public void setFieldIndexBy(String str) {
        text = str;
    }

    @Override
    public String getFieldIndexBy() {
        return text;
    }
}
