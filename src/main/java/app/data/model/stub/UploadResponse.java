/*
 * Two public strings filled from the upload answer; an absent key leaves null.
 */
package app.data.model.stub;

/**
 * The answer of an image upload (uploadImageUrl): the server's message is what the upload callback
 * shows, and data the stored picture's address.
 */
public class UploadResponse {
    public String message;
    public String data;
}
