package app.listeners;

/**
 * The image picker's picture loader under the name the baby and feedback screens uses.
 */
public class ImageOptions extends PictureLoader {
}
