// Stand-in for OkHttp's MediaType under a renamed name: parse(String).
package net.jalvovia;

import javax.annotation.Nullable;

public class ContentType extends MediaType {
    private ContentType(okhttp3.MediaType mediaType) {
        super(mediaType);
    }

    public static @Nullable ContentType parse(String string) {
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(string);
        return parsed == null ? null : new ContentType(parsed);
    }
}
