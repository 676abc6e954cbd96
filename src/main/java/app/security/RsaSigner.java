/*
 * Signs text with an RSA private key. The key comes in as Base64 text of a PKCS#8 encoding,
 * Base64Codec decodes it, the content's UTF-8 bytes are signed with SHA1WithRSA, and the signature
 * is returned as Base64 text.
 */
package app.security;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    private static final String ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";
    private static final String CHARSET = "UTF-8";
    public static String sign(String content, String privateKey) {
        String charset = CHARSET;
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64Codec.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(priKey);
            signature.update(content.getBytes(charset));
            byte[] signed = signature.sign();
            return Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }  
        return null;
    }
}
