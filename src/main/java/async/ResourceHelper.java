/*
 * Looks up Android resource ids by type and name in the app's package and throws when one is
 * absent; it also keeps a lazily created singleton that holds the application context.
 */
package async;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.share.util.AppInfo;
import app.share.util.ErrorInfo;
import util.log.LogUtils;

import java.util.HashMap;

public final class ResourceHelper {
    /**
     * This is the cached package name. It is filled from the first context passed to getResourceId
     * and reused for every later lookup, even when a different context is passed.
     */
    public static String packageName = "";
    public static ResourceHelper instance;

    public Context context;

    public static synchronized ResourceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceHelper(context);
        }
        return instance;
    }

    public ResourceHelper(Context context) {
        new HashMap<>();
        this.context = null;
        this.context = context.getApplicationContext();
    }

    public static int getResourceId(Context context, String type, String name) {
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        int identifier = resources.getIdentifier(name, type, packageName);
        // getIdentifier returns 0 when nothing matches, so any non-positive id ends in a
        // RuntimeException that names the package, type and name and adds a hint.
        if (identifier > 0) {
            return identifier;
        }
        throw new RuntimeException(ErrorInfo.withHint(LogUtils.joinBuilder("缺少资源文件:packageName=", packageName, "\n", " type=", type) + "\n" + (" name=" + name) + "请去sdk下载包中拷贝", AppInfo.resourceHint));
    }
}
