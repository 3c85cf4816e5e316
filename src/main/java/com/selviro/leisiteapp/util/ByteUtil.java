package com.selviro.leisiteapp.util;

public class ByteUtil {

    /**
     * Two upper-case hex digits, e.g. "C9".
     */
    public static String byteToHexString(byte b) {
        // Masking to 0..255 keeps a negative byte at two digits, e.g. (byte) 0xC9 gives "C9".
        return String.format("%02X", b & 0xFF);
    }

    /**
     * a XOR b as "0x" + two upper-case hex digits + a space, e.g. "0x1F "; BLEDeviceManager joins
     * six of them and turns " 0x" into ":" to rebuild a MAC address.
     */
    public static String hexBitwiseXOR(byte a, byte b) {
        return "0x" + byteToHexString((byte) (a ^ b)) + " ";
    }

    /**
     * Lower-case hex of the bytes.
     */
    static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Same masking as byteToHexString, so each byte gives exactly two digits.
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }
}
