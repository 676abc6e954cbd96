/*
 * Computes MD5 digests and renders them as lowercase hex, either from a string encoded in a chosen
 * charset or from raw bytes. Exceptions are swallowed rather than thrown.
 */
package app.pay;

import java.security.MessageDigest;

public class Md5Util {
    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
    private Md5Util() {

    }

    private static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }
    private static String byteToHex(byte b) {
        // A negative byte is shifted into 0..255 before it is split into two nibbles. For example,
        // -1 becomes 255, so d1 = 15, d2 = 15 and the result is "ff".
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String md5(String data, String charset) {
        String key = null;
        try {
            key = new String(data);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset falls back to the platform default encoding. Null data
            // throws inside the try, so null is returned.
            if(charset == null || "".equals(charset))
                key = bytesToHex(md.digest(key.getBytes()));
            else
                key = bytesToHex(md.digest(key.getBytes(charset)));
        } catch (Exception e) {
        }
        return key;
    }
    public static final String md5Hex(byte[] data) {
        final char[] hexes={'0','1','2','3','4','5','6','7','8','9',
                'a','b','c','d','e','f'};
        String digestStr = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            byte[] byt = digest.digest();
            int l=byt.length;
            char[] chs=new char[l*2];
            for (int i=0,k=0;i<l;i++){
                byte b=byt[i];
                // The byte is sign-extended when widened, but masking after >>> 4 keeps only the
                // high nibble. For example, 0xAB yields 'a' and then 'b'.
                chs[k++]=hexes[b >>> 4 & 0xf];
                chs[k++]=hexes[b & 0xf];
            }
            digestStr = new String(chs);
        } catch (Exception e) {
        }
        return digestStr;
    }
}
