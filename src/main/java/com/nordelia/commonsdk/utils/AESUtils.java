/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding, using a key built into the class, and
 * returns the ciphertext as single-line Base64. Null input, empty input and any cryptographic
 * failure all return an empty string.
 */
package com.nordelia.commonsdk.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密：AES/ECB/PKCS5Padding，16 字节密钥，结果做 Base64（不换行）。
 * 服务端用同一密钥解密登录参数、userId/token 等。
 */
public class AESUtils {
    private static final String KEY = "3e3e3e3e3e3e3e3e";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密，空串或 null 原样返回空串
     */
    public static String encryptAES(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key is the UTF-8 bytes of KEY. AES accepts only 16-, 24- or 32-byte keys; any
            // other length throws here, which ends in the empty-string return.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the output on one line, with no newline characters that could break
            // request parameters.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Callers cannot tell a failure from empty input, because both produce an empty
            // string.
            return "";
        }
    }
}
