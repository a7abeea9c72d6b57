/*
 * Holds a copy of a zip archive for upload and supplies BaseRequest with its body, zip headers and
 * a signed URL. buildUrl fills a decoded format string with fixed values, the variant, and an MD5
 * hex signature.
 */
package app.misc;

import java.util.HashMap;
import java.util.Map;

public final class ZipUploadRequest extends BaseRequest {
    public byte[] payload;
    /**
     * The constructor always replaces this default with its type argument.
     */
    public String variant = "1";

    public ZipUploadRequest(byte[] data, String type) {
        // The clone keeps later changes to the caller's array out of the payload.
        payload = data.clone();
        variant = type;
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String buildUrl() {
        String format = EncodingUtils.decode("IaHR0cDovL2xvZ3MuYW1hcC5jb20vd3MvbG9nL3VwbG9hZD9wcm9kdWN0PSVzJnR5cGU9JXMmcGxhdGZvcm09JXMmY2hhbm5lbD0lcyZzaWduPSVz");
        byte[] salt = EncodingUtils.getBytes("YOUR_SIGN_SALT");
        // Signed data: the first 50 payload bytes followed by the salt
        byte[] signed = new byte[salt.length + 50];
        // The payload must hold at least 50 bytes, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(payload, 0, signed, 0, 50);
        System.arraycopy(salt, 0, signed, 50, salt.length);
        byte[] digest = HashUtils.hash(signed, "MD5");
        String sign;
        try {
            sign = EncodingUtils.toHex(digest);
        } catch (Throwable e) {
            ErrorLog.report(e, "ut", "h2s");
            // If hex conversion fails, the error is reported and String.format writes "null" as
            // the sign.
            sign = null;
        }
        return String.format(format,
                "1",
                variant,
                "1",
                "open",
                sign);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();

        map.put("Content-Type", "application/zip");
        map.put("Content-Length", String.valueOf(payload.length));
        return map;
    }

    @Override
    public Map<String, String> getQuery() {
        // No query map is supplied; every parameter is carried in the URL from buildUrl.
        return null;
    }
}
