// Stand-in for the TuSDK filter wrapper interface (R8 name).
package j.a.a.e.a;

public interface b_2 {
}
