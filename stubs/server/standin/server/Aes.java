/*
 * Stand-in server: the inverse of the app's com.nordelia.commonsdk.utils.AESUtils.encryptAES
 * (AES/ECB/PKCS5Padding, the same 16-byte key, Base64), used to read the login fields, userId
 * and token, and to issue values the app reads back.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Aes {
    private static final byte[] KEY = "3e3e3e3e3e3e3e3e".getBytes(StandardCharsets.UTF_8);

    private Aes() {
    }

    /** Decrypts; a value that is not AES text of this key gives null. */
    static String decrypt(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            byte[] raw = Base64.getMimeDecoder().decode(s.replace(' ', '+'));
            return new String(c.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String encrypt(String s) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
