/*
 * Holds the source and destination paths plus an enabled flag, which starts true; setDestPath logs
 * the new path and returns this for chaining.
 */
package app.editor;

import app.editor.util.AppLogger;

public class EditSetting {
    public String srcPath;
    public String destPath;
    public boolean enabled = true;

    public EditSetting setDestPath(String destPath) {
        this.destPath = destPath;
        AppLogger.editor.info("PLVideoEditSetting", "setDestFilepath: " + destPath);
        return this;
    }

}
