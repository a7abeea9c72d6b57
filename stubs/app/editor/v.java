// Stand-in for the Qiniu edit setting (R8 name): keep-source flag, source and destination paths.
package app.editor;

public class v {
    public boolean a;
    public String b;
    public String c;

    public void a(String destPath) {
        c = destPath;
    }
}
