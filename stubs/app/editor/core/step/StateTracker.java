// Stand-in for the Qiniu usage reporter (another spelling): counts steps locally, sends nothing.
package app.editor.core.step;

import java.util.ArrayList;
import java.util.List;

public class StateTracker {
    public static final StateTracker instance = new StateTracker();
    public final List<Object> steps = new ArrayList<>();

    public synchronized void track(Object step) {
        steps.add(step);
    }
}
