// Stand-in for the Qiniu usage reporter: keeps what is submitted, sends nothing.
package app.recorder.core;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Telemetry extends app.editor.core.step.StateTracker {
    public final List<JSONObject> submitted = new ArrayList<>();

    public synchronized void submit(JSONObject config) {
        if (config != null) {
            submitted.add(config);
        }
    }

    public static class StateTracker {
        public static final Telemetry instance = new Telemetry();
    }

    public enum DataType { config }

    public enum RecordStep { trim_video }
}
