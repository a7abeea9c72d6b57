// Stand-in for the TuSDK processor's renderer (R8 name): its listener and its filter.
package j.a.a.a.b;

public class b_2 {
    public j.a.a.a.c.a.a.a_2 k;
    public j.a.a.e.a.b_2 j_3 = new j.a.a.e.a.c_2();
}
