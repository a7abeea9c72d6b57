// Stand-in for okhttputils' GetBuilder under a renamed name: build() gives the call of a GET request.
package net.jalvovia.builder;

import com.zhy.http.okhttp.request.GetRequest;

import net.jalvovia.HttpCall;

public class GetRequestBuilder extends RequestBuilder<GetRequestBuilder> {
    @Override
    public HttpCall build() {
        return new HttpCall(new GetRequest(url, tag, params, headers, id));
    }
}
