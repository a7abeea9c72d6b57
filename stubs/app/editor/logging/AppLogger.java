// Stand-in for the Qiniu SDK logger under another spelling.
package app.editor.logging;

public class AppLogger extends app.editor.util.AppLogger {
    public AppLogger(String name) {
        super(name);
    }
}
