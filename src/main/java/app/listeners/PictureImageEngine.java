package app.listeners;

/**
 * The image picker's picture loader under the name the merchant entry screen uses.
 */
public class PictureImageEngine extends PictureLoader {
}
