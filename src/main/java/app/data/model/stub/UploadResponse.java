package app.data.model.stub;

/**
 * The answer of an image upload (uploadImageUrl): the server's message is what the upload callback
 * shows.
 */
public class UploadResponse {
    public String message;
}
