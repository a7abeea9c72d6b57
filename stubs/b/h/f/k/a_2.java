// Stand-in for AndroidX core RoundedBitmapDrawable21 under its obfuscated spelling b.h.f.k.a_2.
package b.h.f.k;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class a_2 extends b_2 {
    public a_2(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
