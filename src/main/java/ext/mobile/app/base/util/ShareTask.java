package ext.mobile.app.base.util;

import app.listeners.PictureLoader;

/**
 * The image picker's picture loader under the name the verification screen uses.
 */
public class ShareTask extends PictureLoader {
}
