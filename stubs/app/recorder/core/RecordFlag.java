// Stand-in for the Qiniu licensed-feature names under their readable name.
package app.recorder.core;

public enum RecordFlag {
    trim_video, edit_text
}
