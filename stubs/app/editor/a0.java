// Stand-in for the Qiniu image watermark setting (R8 name).
package app.editor;

public class a0 {
}
