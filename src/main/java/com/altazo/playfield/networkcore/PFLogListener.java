package com.altazo.playfield.networkcore;

/**
 * <p>
 * A convenience protocol for receiving notification of PFLog and error messages.
 * </p>
 */
public abstract class PFLogListener {
    public abstract void onLogMessage(String message, Throwable throwable,
                                      int logLevel);

    public static String decodeXorString(String encoded) {
        int encodedLength = encoded.length();
        char[] decoded = new char[encodedLength];
        // walk backwards from the last character, alternating the two keys
        int i = encodedLength - 1;
        while (i >= 0) {
            decoded[i] = (char) (encoded.charAt(i) ^ 0xf);
            i--;
            if (i < 0) {
                break;
            }
            decoded[i] = (char) (encoded.charAt(i) ^ 0x23);
            i--;
        }
        return new String(decoded);
    }

    public static String g(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
