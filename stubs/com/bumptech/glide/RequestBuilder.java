// Stand-in for Glide's com.bumptech.glide.RequestBuilder (into): shows the url through Universal-Image-Loader.
package com.bumptech.glide;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class RequestBuilder {
    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    public void into(ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }
}
