// Stand-in for WeChat OpenSDK's WXAPIFactory: creates the WXApiImplV10 stand-in (b_2).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import e.y.a.a.f.b_2;
import e.y.a.a.f.c_2;

public class WXAPIFactory {
    public static c_2 createWXAPI(Context context, String appId, boolean checkSignature) {
        return new b_2(context, appId, checkSignature);
    }
}
