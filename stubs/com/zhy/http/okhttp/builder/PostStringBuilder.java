// Stand-in for okhttputils' PostStringBuilder: builds a call that posts text with its media type.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.PostStringRequest;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    public String content;
    public MediaType mediaType;

    @Override
    public RequestCall build() {
        return new RequestCall(new PostStringRequest(url, tag, params, headers, content, mediaType, id));
    }
}
