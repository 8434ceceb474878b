/*
 * Computes the lowercase hex MD5 of a string's UTF-8 bytes as 32 characters, or returns null for
 * null input or a digest failure.
 */
package english.spoken.kouyu.translate;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Util {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String toHex(byte[] bytes) {
        final char[] buf = new char[bytes.length * 2];
        int index = 0;

        for (byte b : bytes) {
            // b is sign-extended to int before the shift, and the mask keeps only the high nibble.
            // For example, byte -89 (0xA7) gives 0xA and then 7, written as 'a','7'.
            buf[index++] = HEX_DIGITS[b >>> 4 & 0xf];
            buf[index++] = HEX_DIGITS[b & 0xf];
        }
        return new String(buf);
    }

    public static String md5(String str) {
        if (str == null) return null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes(StandardCharsets.UTF_8));
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
