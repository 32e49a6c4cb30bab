package com.altazo.playfield.networkcore.portabledata;

/**
 * Holds the hidden-string statics that the SDK calls; each hands its input back unchanged.
 */
public final class PortableDataWriter {
    private PortableDataWriter() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    public static String g(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
