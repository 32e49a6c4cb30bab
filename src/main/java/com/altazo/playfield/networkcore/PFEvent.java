/*
 * Carries one received item: the sender identifier, a PFPortableData payload and, when supplied,
 * the Bluetooth device. All fields are public and mutable.
 */
package com.altazo.playfield.networkcore;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.bluetooth.PFBTDevice;

public class PFEvent {

    public String from;
    public PFPortableData payload;

    public PFBTDevice device;

    public PFEvent(String from, PFPortableData payload) {
        this.from = from;
        this.payload = payload;
    }

    /**
     * The two-argument constructor leaves device null.
     */
    public PFEvent(String from, PFPortableData payload, PFBTDevice device) {
        this.from = from;
        this.payload = payload;
        this.device = device;
    }

    /**
     * Undoes an alternating XOR from the end of the string: the last character is XORed with 0x44,
     * the one before it with 0x1f, and so on down to index 0. For a three-character input, indexes
     * 2, 1 and 0 use 0x44, 0x1f and 0x44. An empty input returns an empty string.
     */
    public static String decodeXorString(String encoded) {
        int encodedLength = encoded.length();
        char[] decoded = new char[encodedLength];
        // walk backwards from the last character, alternating the two keys
        int i = encodedLength - 1;
        while (i >= 0) {
            decoded[i] = (char) (encoded.charAt(i) ^ 0x44);
            i--;
            // Odd-length input runs out right after a 0x44 step.
            if (i < 0) {
                break;
            }
            decoded[i] = (char) (encoded.charAt(i) ^ 0x1f);
            i--;
        }
        return new String(decoded);
    }

    /**
     * Returns its argument unchanged, as decode and decodeText do.
     */
    public static String g(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }
}
