// Stand-in: the short spelling of Aliyun number auth's TokenResultListener that LoginActivity implements.
package e.s.a.a;

public interface a_2 extends com.mobile.auth.gatewayauth.TokenResultListener {
}
