// Stand-in for AndroidX core RoundedBitmapDrawable21 (package-private in AndroidX; public here because the code constructs it).
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class RoundedBitmapDrawable21 extends RoundedBitmapDrawable {
    public RoundedBitmapDrawable21(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
