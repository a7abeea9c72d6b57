// Stand-in for WeChat OpenSDK's MMessageActV2.Args (R8 spelling e.y.a.a.a.a_2): target package a, target class b, request bundle f.
package e.y.a.a.a;

import android.os.Bundle;

public class a_2 {
    public String a;
    public String b;
    public Bundle f;
}
