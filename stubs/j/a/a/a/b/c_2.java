// Stand-in for the TuSDK video processor interface (R8 name).
package j.a.a.a.b;

public interface c_2 {
}
