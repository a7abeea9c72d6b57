// Stand-in for WeChat OpenSDK's WXApiImplComm: the WeChat app's signature check (the app must be installed; its signature is trusted).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import e.y.a.a.f.b_2;

public class WXApiImplComm {
    public static boolean validateAppSignatureForPackage(Context context, String packageName, boolean checkSignature) {
        // Unlike the OpenSDK, no signature is compared here; an installed WeChat package passes.
        return !checkSignature || "com.tencent.mm".equals(packageName) && b_2.isWeChatInstalled(context);
    }
}
