// Stand-in for OkHttp's MediaType under a renamed package: wraps the real okhttp3.MediaType and keeps the charset text.
package net.jalvovia;

import java.util.Locale;

import javax.annotation.Nullable;

public class MediaType {
    public final okhttp3.MediaType mediaType;
    /** The charset parameter as written, or null. */
    public final @Nullable String charset;

    private MediaType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
        String found = null;
        for (String part : mediaType.toString().split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().toLowerCase(Locale.US).equals("charset")) {
                // The charset is kept as raw text and never checked as a Charset, unlike OkHttp's
                // charset().
                found = pair[1].trim().replace("\"", "").replace("'", "");
            }
        }
        this.charset = found;
    }

    /** The media type of the text, or null if it is no media type. */
    public static @Nullable MediaType parse(String string) {
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(string);
        return parsed == null ? null : new MediaType(parsed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaType && ((MediaType) other).mediaType.equals(mediaType);
    }

    @Override
    public int hashCode() {
        return mediaType.hashCode();
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
