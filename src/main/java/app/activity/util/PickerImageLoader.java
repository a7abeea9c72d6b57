package app.activity.util;

import app.listeners.PictureLoader;

/**
 * The image picker's picture loader under the name the capture screen uses.
 */
public class PickerImageLoader extends PictureLoader {
}
