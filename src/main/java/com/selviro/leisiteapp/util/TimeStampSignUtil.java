package com.selviro.leisiteapp.util;

import com.selviro.leisiteapp.base.Address;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Request timestamp and sign. Callers take the timestamp first, then the sign, which covers that
 * same timestamp: sign = md5 hex of (timestamp + Address.KEY).
 */
public class TimeStampSignUtil {

    private static String lastTimeStamp;

    /**
     * Current time in seconds.
     */
    public static synchronized String getTimeStemp() {
        // Seconds, e.g. 1700000000123 ms gives "1700000000".
        lastTimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        return lastTimeStamp;
    }

    /**
     * Sign of the timestamp last returned by getTimeStemp.
     */
    public static synchronized String getSign() {
        // With no timestamp taken yet, it takes one here, which later getSign calls then reuse.
        String timeStamp = lastTimeStamp == null ? getTimeStemp() : lastTimeStamp;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // 16-byte MD5 digest as 32 lower-case hex digits.
            return ByteUtil.toHex(md5.digest((timeStamp + Address.KEY).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
