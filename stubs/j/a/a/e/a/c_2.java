// Stand-in for the TuSDK filter wrapper (R8 name): its listener.
package j.a.a.e.a;

public class c_2 implements b_2 {
    public j.a.a.a.c.a.a.a_2 e;
}
