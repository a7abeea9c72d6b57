// Stand-in for the Qiniu audio encode setting (R8 name).
package app.editor;

public class a_2 {
    public boolean hardware;

    public void d(boolean hardware) {
        this.hardware = hardware;
    }
}
