// Stand-in for the Qiniu usage-report step names (another spelling).
package app.editor.core.step;

public enum RecordStep {
    trim_init
}
