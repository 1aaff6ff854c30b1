package com.belbelor.bm500.utils;

/**
 * 16-bit values split into and built from bytes, as the update image and its blocks carry them.
 */
public class Conversion {

    public static int buildUint16(byte hi, byte lo) {
        return ((hi & 0xff) << 8) | (lo & 0xff);
    }

    public static byte loUint16(long v) {
        return (byte) (v & 0xff);
    }

    public static byte hiUint16(long v) {
        return (byte) ((v >> 8) & 0xff);
    }
}
