package com.altazo.playfield.networkcore;

import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.InputStream;

/**
 * Wrapper for message input streams.
 */
public class PFMessageInputStream {

    private long mTotalByteLength;
    private InputStream mInputStream;

    /**
     * Creates a new PFMessageInputStream with an undefined size
     *
     * @param stream - The stream to wrap.
     */
    public PFMessageInputStream(InputStream stream) {
        mTotalByteLength = -1;
        mInputStream = stream;
    }

    /**
     * Creates a new PFMessageInputStream.
     *
     * @param stream - The stream to wrap.
     * @param size   - The stream's size (or -1 if it's unknown).
     */
    public PFMessageInputStream(InputStream stream, long size) {
        mInputStream = stream;
        mTotalByteLength = size;
    }

    /**
     * @return - The wrapped stream.
     */
    public InputStream getInputStream() {
        return mInputStream;
    }

    /**
     * @return - The stream's total size.
     */
    public long getTotalByteLength() {
        return mTotalByteLength;
    }

    /**
     * @return - True if the stream's size is known (a positive value), false otherwise.
     */
    public boolean isSizeKnown() {
        return mTotalByteLength > 0;
    }

    @Override
    public String toString() {
        return AltazoTaskObjects.decodeXorString("") + mInputStream + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PFMessageInputStream that = (PFMessageInputStream) o;

        if (mInputStream != null ? !mInputStream.equals(that.mInputStream) : that.mInputStream != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (mInputStream != null ? mInputStream.hashCode() : 0);
        return result;
    }

    /**
     * Returns true if the object was created with a non-null input stream.
     */
    public boolean isValid() {
        return null != mInputStream;
    }

    public static String decodeXorString(String encoded) {
        int encodedLength = encoded.length();
        char[] decoded = new char[encodedLength];
        // walk backwards from the last character, alternating the two keys
        int i = encodedLength - 1;
        while (i >= 0) {
            decoded[i] = (char) (encoded.charAt(i) ^ 0x3a);
            i--;
            if (i < 0) {
                break;
            }
            decoded[i] = (char) (encoded.charAt(i) ^ 0x6a);
            i--;
        }
        return new String(decoded);
    }

    public static String decode(String s) {
        return s;
    }

    public static String g(String s) {
        return s;
    }
}
