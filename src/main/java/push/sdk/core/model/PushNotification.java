/*
 * Plain holder with public fields for one delivered notification; notificationId stays 0 until it
 * is set.
 */
package push.sdk.core.model;

/**
 * A notification as the push service delivered it.
 */
public class PushNotification {
    public String msgId;
    public int notificationId;
    public String title;
    public String content;
    public String extra;
}
