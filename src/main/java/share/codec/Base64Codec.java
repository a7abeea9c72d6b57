/*
 * Encodes and decodes standard padded Base64, using a table built once at class load to map each
 * input byte to its 6-bit value.
 */
package share.codec;

public final class Base64Codec {
    /**
     * Every byte value outside the alphabet, '=' included, stays -1.
     */
    public static byte[] DECODE_TABLE = new byte[256];
    public static char[] ALPHABET;

    static {
        // Index 64 is the padding character, which encode emits for missing positions.
        ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
        for (int i = 0; i < 256; ++i)
            DECODE_TABLE[i] = -1;
        for (int i = 'A'; i <= 'Z'; ++i)
            DECODE_TABLE[i] = (byte) (i - 'A');
        for (int i = 'a'; i <= 'z'; ++i)
            DECODE_TABLE[i] = (byte) (i + 26 - 'a');
        for (int i = '0'; i <= '9'; ++i)
            DECODE_TABLE[i] = (byte) (i + 52 - '0');
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
    }

    public static byte[] decode(byte[] data) {
        // Each 4 characters give 3 bytes, less one for each trailing '='; for example, 8
        // characters ending in "==" give 6-2=4 bytes.
        int len = ((data.length + 3) / 4) * 3;
        if (data.length > 0 && data[data.length - 1] == '=')
            --len;
        if (data.length > 1 && data[data.length - 2] == '=')
            --len;
        byte[] out = new byte[len];
        int shift = 0;
        int accum = 0;
        int index = 0;
        for (int ix = 0; ix < data.length; ++ix) {
            // Negative entries are skipped without consuming any bits.
            int value = DECODE_TABLE[data[ix] & 0xFF];
            if (value >= 0) {
                accum <<= 6;
                shift += 6;
                accum |= value;
                // Once 8 or more bits are buffered, the 8 bits just above shift become the next
                // byte, and the mask discards the older bits.
                if (shift >= 8) {
                    shift -= 8;
                    out[index++] = ((byte) ((accum >> shift) & 0xFF));
                }
            }
        }
        // Fails when skipped characters make the real byte count differ from the estimate.
        if (index != out.length) {
            throw new RuntimeException("miscalculated data length!");
        }
        return out;
    }

    /**
     * base64编码
     * <p>数据个数不是3的倍数需要补位</p>
     */
    public static byte[] encode(byte[] data) {
        // Each 3-byte group, even a partial one, becomes 4 characters, so 4 bytes give 8.
        byte[] out = new byte[((data.length + 2) / 3) * 4];
        for (int i = 0, index = 0; i < data.length; i += 3, index += 4) {
            boolean quad = false;
            boolean trip = false;
            int val = (0xFF & (int) data[i]);
            val <<= 8;
            if (i + 1 < data.length) {
                val |= (0xFF & (int) data[i + 1]);
                trip = true;
            }
            val <<= 8;
            if (i + 2 < data.length) {
                val |= (0xFF & (int) data[i + 2]);
                quad = true;
            }
            out[index + 3] = (byte) ALPHABET[(quad ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 2] = (byte) ALPHABET[(trip ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 1] = (byte) ALPHABET[(val & 0x3F)];
            val >>= 6;
            out[index + 0] = (byte) ALPHABET[(val & 0x3F)];
        }
        return out;
    }
}
