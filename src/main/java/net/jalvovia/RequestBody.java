package net.jalvovia;

import java.nio.charset.Charset;

import javax.annotation.Nullable;

import net.jalvovia.internal.Util;

/** Encapsulates an HTTP request body.  */
public abstract class RequestBody {
  /**
   * content must not be null. A null contentType stays null and the text is sent as UTF-8.
   */
  public static RequestBody create(@Nullable MediaType contentType, String content) {
    Charset charset = Util.UTF_8;
    if (contentType != null) {
      try {
        // An unknown or malformed charset name makes forName throw an IllegalArgumentException
        // subclass, handled below like a missing charset.
        if (contentType.charset != null) {
          charset = Charset.forName(contentType.charset);
        } else {
          charset = null;
        }
      } catch (IllegalArgumentException e) {
        charset = null;
      }

      // Missing or unsupported charset: encode as UTF-8 and say so in the content type
      if (charset == null) {
        charset = Util.UTF_8;
        contentType = MediaType.parse(contentType + "; charset=utf-8");
      }
    }
    byte[] bytes = content.getBytes(charset);
    int byteCount = bytes.length;
    // Offset 0 with the full array length always passes, so the body covers every encoded byte.
    Util.checkOffsetAndCount(bytes.length, 0, byteCount);
    return new ByteArrayRequestBody(contentType, byteCount, bytes, 0);
  }

  /** Returns the number of bytes that will be written to {@code sink} in a call to {@link #writeTo}. */
  public abstract long contentLength();

  /** Returns the Content-Type header for this body. */
  public abstract @Nullable MediaType contentType();

  /** Writes the content of this request to {@code sink}. */
  public abstract void writeTo(okio.BufferedSink sink);
}
