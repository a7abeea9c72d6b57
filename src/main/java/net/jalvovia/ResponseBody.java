/*
 * Abstract HTTP response body exposing its media type, length and source; close quietly closes
 * whatever source() returns.
 */
package net.jalvovia;

import java.io.Closeable;

import javax.annotation.Nullable;

import okhttp3.internal.Util;

public abstract class ResponseBody implements Closeable {
  public abstract @Nullable MediaType contentType();

  public abstract long contentLength();

  public abstract okio.BufferedSource source();

  @Override public void close() {
    Util.closeQuietly(source());
  }
}
