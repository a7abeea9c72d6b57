// Stand-in for the Qiniu licensed-feature names of the recorder.
package videosdk.core;

public enum Feature {
    record_switch_camera, record_capture_frame
}
