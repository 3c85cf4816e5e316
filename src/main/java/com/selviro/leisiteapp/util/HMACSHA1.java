/*
 * Computes an HMAC-SHA1 digest with the standard Mac API and returns it as hex through ByteUtil.
 * Any failure, including a null key or data, surfaces as IllegalStateException.
 */
package com.selviro.leisiteapp.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA1 {

    /**
     * HMAC-SHA1 of data under key, as 40 lower-case hex digits.
     */
    public static String hmacSha1(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return ByteUtil.toHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
