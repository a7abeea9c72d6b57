// Stand-in for OkHttp's MediaType under its obfuscated name: b(String) parses.
package net.jalvovia;

import javax.annotation.Nullable;

public class u extends MediaType {
    private u(okhttp3.MediaType mediaType) {
        super(mediaType);
    }

    public static @Nullable u b(String string) {
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(string);
        return parsed == null ? null : new u(parsed);
    }
}
