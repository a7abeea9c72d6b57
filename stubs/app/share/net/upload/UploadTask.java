// Stand-in for UMeng share's upload of cached statistics to UMeng's server (no such server here): it sends nothing.
package app.share.net.upload;

import android.content.Context;

public class UploadTask implements Runnable {
    public final Context context;

    public UploadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
    }
}
