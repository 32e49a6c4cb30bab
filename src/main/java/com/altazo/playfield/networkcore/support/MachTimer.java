package com.altazo.playfield.networkcore.support;

/**
 * Holds the hidden-string statics that the SDK calls; each hands its input back unchanged.
 */
public final class MachTimer {
    private MachTimer() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodePlusSubt(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String g(String s) {
        return s;
    }
}
