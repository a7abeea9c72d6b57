package app.listeners;

/**
 * The image picker's picture loader under the name the baby screen uses.
 */
public class ShareTask extends PictureLoader {
}
