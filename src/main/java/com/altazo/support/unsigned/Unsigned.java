package com.altazo.support.unsigned;

/**
 * Holds the hidden-string statics that the SDK calls; each hands its input back unchanged.
 */
public final class Unsigned {
    private Unsigned() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String g(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }

    public static String unscrambleString(String s) {
        return s;
    }
}
