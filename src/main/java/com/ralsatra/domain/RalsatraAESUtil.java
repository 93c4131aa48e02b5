/*
 * Decrypts a Base64-encoded AES ciphertext into a UTF-8 string with a fixed key held in a
 * constant. Nothing is stored between calls.
 */
package com.ralsatra.domain;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES解密配置值
 */
public class RalsatraAESUtil {

    // Fixed 16-byte AES-128 key; hex for openssl: 52616c73617472614165734b65793136
    private static final String AES_KEY = "RalsatraAesKey16";

    public static String getDecryptString(String str) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // Base64 decoding runs before decryption, so malformed input, a wrong key or bad padding
        // throws to the caller.
        byte[] bytes = cipher.doFinal(Base64.getDecoder().decode(str));
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
