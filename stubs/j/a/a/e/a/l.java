// Stand-in for a TuSDK scene effect (R8 name).
package j.a.a.e.a;

public class l extends g_2 {
    public l(String code) {
        super(code);
    }
}
