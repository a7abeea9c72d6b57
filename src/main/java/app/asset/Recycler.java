/*
 * Holds one static shared instance and a nested Slot that stores only the kind byte and timestamp
 * passed to its constructor.
 */
package app.asset;

public class Recycler {
    public static class Slot {
        public byte kind;
        public long timestamp;
        public Slot(byte type, long time, LoadTask task){
            kind = type;
            timestamp = time;
        }
    }

    public final void recycle(Slot key) {
        throw null;
    }
    public static Recycler instance;

}
