// Stand-in for the Qiniu usage-report event names.
package videosdk.core.usage;

public enum UsageEvent {
    record_switch_camera, record_capture_frame, record_section
}
