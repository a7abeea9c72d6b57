// Stand-in for the Qiniu microphone setting (R8 name).
package app.editor;

public class m {
}
