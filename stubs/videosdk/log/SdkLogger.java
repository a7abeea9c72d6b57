// Stand-in for the Qiniu SDK logger under one of its readable names.
package videosdk.log;

public class SdkLogger extends app.editor.util.AppLogger {
    public SdkLogger(String name) {
        super(name);
    }
}
