// Stand-in for okhttputils' OkHttpRequestBuilder under a renamed name.
package net.jalvovia.builder;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

public abstract class RequestBuilder<T extends RequestBuilder> extends OkHttpRequestBuilder<T> {
}
