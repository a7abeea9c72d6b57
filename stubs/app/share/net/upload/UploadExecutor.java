// Stand-in for UMeng share's upload thread.
package app.share.net.upload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadExecutor {
    public static final ExecutorService pool = Executors.newSingleThreadExecutor();
}
