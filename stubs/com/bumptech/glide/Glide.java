// Stand-in for Glide's com.bumptech.glide.Glide (with): loads through Universal-Image-Loader.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
