/*
 * Computes an MD5 digest and renders it as lowercase hex; both entry points log any failure and
 * return null instead of throwing.
 */
package share.codec;

import app.share.util.ErrorLogger;

import java.security.MessageDigest;

/**
 * MD5摘要
 *
 */
public class Md5Hasher {
    public static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
            'e', 'f'};

    public static String md5(String str) {
        try {
            // Uses the platform default charset, so non-ASCII input can hash differently across
            // devices.
            return md5Hex(str.getBytes());
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    public static String md5Hex(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            bytes = md.digest();
            int j = bytes.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = bytes[i];
                // High nibble first, so byte 0x3c becomes "3c"; the 0xf mask drops sign-extended
                // bits.
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }
}
