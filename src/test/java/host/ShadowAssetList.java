/*
 * Wraps the native list call of Robolectric's asset manager shadow for SDK 34 and later, cutting
 * each returned path down to its first segment.
 */
package host;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * The host's asset manager with AssetManager.list as on a device. Robolectric lists every file under the folder
 * with its path below it ("filter_cool/thumb.png"); a device lists the folder's own entries ("filter_cool").
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] all = ShadowArscAssetManager14.nativeList(ptr, path);
        // A null result, as for a folder with nothing to list, is passed through unchanged.
        if (all == null) {
            return null;
        }
        // The set drops repeats, since several files under one subfolder reduce to the same name,
        // and it keeps first-seen order; for example, a/x.png, a/y.png and b.txt give a and b.
        Set<String> entries = new LinkedHashSet<>();
        for (String name : all) {
            entries.add(name.split("/")[0]);
        }
        return entries.toArray(new String[0]);
    }
}
