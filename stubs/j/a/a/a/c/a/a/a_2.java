// Stand-in for the TuSDK processor listener (R8 name).
package j.a.a.a.c.a.a;

public interface a_2 {
}
