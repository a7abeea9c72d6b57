// Stand-in for UMeng share's init request to UMeng's server (no such server here).
package app.share.net;

import android.content.Context;

public class InitRequest {
    public final Context context;
    public final boolean newInstall;

    public InitRequest(Context context, boolean newInstall) {
        this.context = context;
        this.newInstall = newInstall;
    }
}
