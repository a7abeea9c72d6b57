// Stand-in for okhttputils' PostStringRequest: a POST of the text content with its media type.
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringRequest extends OkHttpRequest {
    public String content;
    public MediaType mediaType;

    public PostStringRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
            String content, MediaType mediaType, int id) {
        super(url, tag, params, headers, id);
        this.content = content;
        this.mediaType = mediaType != null ? mediaType : MediaType.parse("text/plain;charset=utf-8");
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        // Null content posts an empty body; okhttputils' constructor throws
        // IllegalArgumentException for it instead.
        return builder.post(RequestBody.create(mediaType, content == null ? "" : content)).build();
    }
}
