// Stand-in for the Qiniu usage reporter: counts events locally and sends nothing.
package videosdk.core.usage;

import java.util.EnumMap;
import java.util.Map;

public class UsageTracker {
    public static final UsageTracker instance = new UsageTracker();
    public final Map<UsageEvent, Integer> counts = new EnumMap<>(UsageEvent.class);

    public synchronized void track(UsageEvent event) {
        Integer n = counts.get(event);
        counts.put(event, n == null ? 1 : n + 1);
    }
}
