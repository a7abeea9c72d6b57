package app.data.model.stub;

/**
 * The answer of an image upload (uploadUrl, avatarUploadUrl): the server's message is what the
 * upload callbacks show.
 */
public class ImageUploadResult {
    public String message;
}
