// Stand-in for okhttputils' OkHttpRequestBuilder under a renamed name.
package app.http.request;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

public abstract class RequestBuilder<T extends RequestBuilder> extends OkHttpRequestBuilder<T> {
}
