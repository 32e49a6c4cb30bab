/*
 * Holds a single OutputStream and exposes it, compares it and reports whether it exists. equals
 * and hashCode depend only on the wrapped stream and use that stream's own equals and hashCode, so
 * two wrappers around the same stream are equal.
 */
package com.altazo.playfield.networkcore;

import com.altazo.sdk.loader.ResponseWrapper;

import java.io.OutputStream;

/**
 * Wrapper for message output streams.
 */
public class PFMessageOutputStream {

    private OutputStream mOutputStream;

    /**
     * Creates a new PFMessageOutputStream
     *
     * @param stream - The stream to wrap.
     */
    public PFMessageOutputStream(OutputStream stream) {
        // A null stream is accepted, and isValid then returns false.
        mOutputStream = stream;
    }

    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    @Override
    public String toString() {
        return ResponseWrapper.decodeXorString("") + mOutputStream + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PFMessageOutputStream that = (PFMessageOutputStream) o;

        return mOutputStream != null ? mOutputStream.equals(
                that.mOutputStream) : that.mOutputStream == null;

    }

    @Override
    public int hashCode() {
        // A null stream hashes to 0, which matches the case where equals treats two null streams
        // as equal.
        return mOutputStream != null ? mOutputStream.hashCode() : 0;
    }

    public boolean isValid() {
        return null != mOutputStream;
    }

    /**
     * Uses the same backward alternating XOR, with 0x79 on the last character and 0x46 on the one
     * before. A three-character input uses 0x79, 0x46 and 0x79 from index 2 down to 0.
     */
    public static String decodeXorString(String encoded) {
        int encodedLength = encoded.length();
        char[] decoded = new char[encodedLength];
        // walk backwards from the last character, alternating the two keys
        int i = encodedLength - 1;
        while (i >= 0) {
            decoded[i] = (char) (encoded.charAt(i) ^ 0x79);
            i--;
            if (i < 0) {
                break;
            }
            decoded[i] = (char) (encoded.charAt(i) ^ 0x46);
            i--;
        }
        return new String(decoded);
    }

    /**
     * Returns its input unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
