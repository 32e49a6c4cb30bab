package com.altazo.playfield.session;

/**
 * Holds the hidden-string statics that the SDK calls; each hands its input back unchanged.
 */
public final class StopWatch {
    private StopWatch() {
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
}
