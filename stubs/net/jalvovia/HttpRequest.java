// Stand-in for an OkHttp request under a renamed name: wraps okhttp3.Request and gives its path and query.
package net.jalvovia;

import javax.annotation.Nullable;

public class HttpRequest {
    public final okhttp3.Request request;

    public HttpRequest(okhttp3.Request request) {
        this.request = request;
    }

    public String getPath() {
        return request.url().encodedPath();
    }

    public @Nullable String getQuery() {
        return request.url().query();
    }
}
