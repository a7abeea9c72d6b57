/*
 * Unchecked exception whose getMessage returns the text passed to the constructor.
 */
package app.share;

public class ShareException extends RuntimeException {
   public String message = "";

    public ShareException(String s) {
        super(s);
        this.message = s;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
