/*
 * Holds shared string constants (a label, a tag separator and an api path prefix), a per-instance
 * TAG, and static string helpers. xorDecode builds its result from the last character toward the
 * first, using one XOR key and then the other in turn; the remaining helpers return their argument
 * as given.
 */
package com.altazo.sdk.api;

public class AltazoBaseObject {
    protected String TAG = "AltazoBaseObject";

    public static final String EndpointHit = "EndpointHit";

    public static final String TAG_SEPARATOR = ": ";
    public static final String api_ = "api/";

    // Decodes from the end, alternating two XOR keys per character.
    public static String xorDecode(String key) {
        int l = key.length();
        char[] arr = new char[l];
        int i = l - 1;
        while (i >= 0) {
            arr[i] = (char) (key.charAt(i) ^ '\t');
            // The pre-decrement stops the loop at index 0 for odd lengths: with length 3, indices
            // 2 and 0 use the first key and index 1 uses the second.
            if (--i < 0) {
                break;
            }
            arr[i] = (char) (key.charAt(i) ^ '&');
            i--;
        }
        return new String(arr);
    }

    public static String g(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
