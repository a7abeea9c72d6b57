// Stand-in for the Qiniu path helper (R8 name): a relative destination goes under the files dir.
package app.recorder.core;

import android.content.Context;

import java.io.File;

public class i_2 {
    public static String a(Context context, String path) {
        return new File(path).isAbsolute() ? path : new File(context.getFilesDir(), path).getPath();
    }
}
