// Stand-in for a TuSDK filter or effect entry (R8 name): its code and time range.
package j.a.a.e.a;

public class g_2 {
    public final String code;
    public long startUs;
    public long endUs = Long.MAX_VALUE;

    public g_2(String code) {
        this.code = code;
    }
}
