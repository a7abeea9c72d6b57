/*
 * Base for share messages; toBundle copies the transaction field into the bundle.
 */
package share.model;

public abstract class BaseMessage {
    public String transaction;
}
