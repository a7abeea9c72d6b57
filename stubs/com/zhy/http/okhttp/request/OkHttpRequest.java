// Stand-in for okhttputils' OkHttpRequest: url, tag, params, headers and id of one request.
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequest {
    public String url;
    public Object tag;
    public Map<String, String> params;
    public Map<String, String> headers;
    public int id;

    /**
     * The url is not checked for null here, unlike okhttputils, whose constructor throws
     * IllegalArgumentException for a null url.
     */
    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    /** The OkHttp request: the url, the tag and the headers, with the method and body that the subclass adds. */
    public Request generateRequest() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
            }
        }
        return buildRequest(builder);
    }

    protected abstract Request buildRequest(Request.Builder builder);
}
