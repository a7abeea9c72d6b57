/*
 * Plain holder with public fields for one pass-through message; it has no behaviour and no checks,
 * so any field may be null.
 */
package push.sdk.core.model;

/**
 * A custom (pass-through) message as the push service delivered it.
 */
public class PushMessage {
    public String packageName;
    public String appKey;
    public String msgId;
    public String title;
    public String text;
    public String contentType;
    public String extra;
}
