// Stand-in for Aliyun number auth's TokenResultListener (results arrive as TokenRet JSON).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    /**
     * Both methods have empty default bodies here; the SDK's interface leaves them abstract, so
     * implementers must override each.
     */
    default void onTokenSuccess(String ret) { }

    default void onTokenFailed(String ret) { }
}
