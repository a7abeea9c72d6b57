// Stand-in for the Qiniu save listener (R8 name): cancelled, progress, success with path, failure code.
package app.editor;

public interface z {
    void q();

    void r(float progress);

    void s(String path);

    void w(int errorCode);
}
