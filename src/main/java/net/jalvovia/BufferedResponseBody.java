/*
 * Response body that returns the media type, length and buffered source given to its constructor,
 * the same values on each call. Closing it closes that stored source through ResponseBody.close.
 */
package net.jalvovia;

import javax.annotation.Nullable;

public class BufferedResponseBody extends ResponseBody {

  public BufferedResponseBody(MediaType contentType, long contentLength, okio.BufferedSource source) {
      this.contentType = contentType;
      this.contentLength = contentLength;
      this.source = source;
  }
      public final MediaType contentType;
      public final long contentLength;
      public final okio.BufferedSource source;


      @Override public long contentLength() {
        return contentLength;
      }

      @Override public @Nullable MediaType contentType() {
        return contentType;
      }

      @Override public okio.BufferedSource source() {
        return source;
      }
}
