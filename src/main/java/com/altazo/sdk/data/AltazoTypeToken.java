package com.altazo.sdk.data;

import com.google.gson.reflect.TypeToken;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.api.AltazoBaseObject;

/**
 * Key made of a TypeToken and a flag indicating if it is a
 * list type or not
 */
public class AltazoTypeToken {

    protected TypeToken<?> mTypeToken;
    protected boolean mIsList;

    public AltazoTypeToken(final TypeToken<?> typeToken, final boolean isList) {
        mTypeToken = typeToken;
        mIsList = isList;
    }

    public TypeToken<?> getTypeToken() {
        return mTypeToken;
    }

    /**
     * Generates hash code for the class
     * @return the hash code
     */
    @Override
    public int hashCode() {
        int result = mTypeToken != null ? mTypeToken.hashCode() : 0;
        result = 31 * result + (mIsList ? 1 : 0);
        return result;
    }

    /**
     * Determines if the class is equals to the one passed.
     * @param o The object being compared to
     * @return True if the classes are equal
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AltazoTypeToken)) return false;

        AltazoTypeToken that = (AltazoTypeToken) o;

        if (mIsList != that.mIsList) return false;
        if (mTypeToken != null ? !mTypeToken.equals(that.mTypeToken) : that.mTypeToken != null)
            return false;

        return true;
    }

    @Override
    public String toString() {
        return TimedObjectHolder.decodeString("") + mTypeToken +
                AltazoBaseObject.decodeString("") + mIsList +
                '}';
    }

    public boolean isList() {
        return mIsList;
    }

    // The other names of the helper for masked strings hand their input back unchanged
    public static String decode(final String original) {
        return original;
    }

    public static String decodeXorString(final String original) {
        return original;
    }

    /**
     * Decodes a string by XOR-ing its characters from the end, alternating between two keys
     */
    public static String decodeString(final String original) {
        final int key1 = 57;     // 0b00111001;
        final int key2 = 115;    // 0b01110011;
        final char[] str = original.toCharArray();
        final int len = str.length;
        for (int i = len - 1; i >= 0; i--) {
            str[i] = (char) (str[i] ^ key2);
            if (--i < 0) {
                break;
            }
            str[i] = (char) (str[i] ^ key1);
        }
        return new String(str);
    }
}
