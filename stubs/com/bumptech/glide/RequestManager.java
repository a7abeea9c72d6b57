// Stand-in for Glide's com.bumptech.glide.RequestManager (load).
package com.bumptech.glide;

public class RequestManager {

    /** A request for one url. */
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
