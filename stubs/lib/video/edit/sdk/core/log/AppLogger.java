// Stand-in for the Qiniu SDK logger under another spelling.
package lib.video.edit.sdk.core.log;

public class AppLogger extends app.editor.util.AppLogger {
    public AppLogger(String name) {
        super(name);
    }
}
