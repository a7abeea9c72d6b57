package app.data.model.stub;

/**
 * The answer of an image upload (uploadUrl): the server's message is what the upload callback
 * shows.
 */
public class UploadResult {
    public String message;
}
