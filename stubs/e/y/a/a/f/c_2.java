// Stand-in for WeChat OpenSDK's IWXAPI (R8 spelling e.y.a.a.f.c_2); the app only casts it to WXApiImplV10 (b_2).
package e.y.a.a.f;

public interface c_2 {
}
