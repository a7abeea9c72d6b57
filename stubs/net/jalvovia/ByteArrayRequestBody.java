// Stand-in for OkHttp's byte-array RequestBody under a renamed package: writes byteCount bytes from offset.
package net.jalvovia;

import javax.annotation.Nullable;

class ByteArrayRequestBody extends RequestBody {
    private final @Nullable MediaType contentType;
    private final int byteCount;
    private final byte[] content;
    private final int offset;

    ByteArrayRequestBody(@Nullable MediaType contentType, int byteCount, byte[] content, int offset) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public @Nullable MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) {
        try {
            sink.write(content, offset, byteCount);
        } catch (java.io.IOException e) {
            // Write failures surface as UncheckedIOException, whereas OkHttp's writeTo throws the
            // IOException itself.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
