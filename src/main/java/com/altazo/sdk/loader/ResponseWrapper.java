/*
 * ResourceLoader builds one of these after reading the whole body; callers then check the code and
 * read the body as bytes, text or a stream.
 */
package com.altazo.sdk.loader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP answer, its body read in full so that it can be used after the connection is gone.
 */
public class ResponseWrapper {

    public final int code;
    public final String contentType;
    public final byte[] bytes;
    public final InputStream inputStream;

    public ResponseWrapper(int code, String contentType, byte[] bytes) {
        this.code = code;
        this.contentType = contentType;
        // A null body becomes an empty array, so bytes, the stream and getString never see null.
        this.bytes = bytes != null ? bytes : new byte[0];
        // All readers share this one stream, and reading advances its position, so a second reader
        // gets only what is left.
        this.inputStream = new ByteArrayInputStream(this.bytes);
    }

    public boolean isSuccessful() {
        // A 204 counts as success; a 304 or 404 does not.
        return code >= 200 && code < 300;
    }

    public String getString() {
        // Always decodes as UTF-8, whatever charset contentType names.
        return new String(bytes, StandardCharsets.UTF_8);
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

    public static String decodeText(String value) {
        return value;
    }

    public static String decodeXorString(String value) {
        return value;
    }

    public static String unscrambleString(String value) {
        return value;
    }
}
