/*
 * Replacement of the app's backend API, for tests and local runs (stubs/altazo-server): one request's
 * params (form, multipart and query string fields) with typed readers, and the application error
 * that a handler throws to answer {"valid":false,"message":..,"errorCode":..}.
 */
package com.altazo.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Req {

    /** An application error: answered with HTTP 200 and valid=false. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final String UNKNOWN_ENDPOINT = "1001";
    static final String MISSING_PARAM = "1002";
    static final String BAD_VALUE = "1003";
    static final String NOT_FOUND = "1004";
    static final String WRONG_CREDENTIALS = "1005";
    static final String EXISTS = "1006";
    static final String NOT_ALLOWED = "1007";
    static final String NO_ACCOUNT_FOR_NUMBER = "1063";

    /** A file part of a multipart body. */
    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String path;
    final Map<String, String> params;
    final Map<String, Part> files;
    /** The account that the request's deviceId last signed in, used when accountId is absent. */
    final Long deviceAccount;

    Req(String path, Map<String, String> params, Map<String, Part> files, Long deviceAccount) {
        this.path = path;
        this.params = params;
        this.files = files;
        this.deviceAccount = deviceAccount;
    }

    static ApiError error(String code, String message) {
        return new ApiError(code, message);
    }

    boolean has(String key) {
        return str(key) != null;
    }

    /** The value, or null when absent or blank (a blank default counts as absent). */
    String str(String key) {
        String v = params.get(key);
        return v == null || v.trim().isEmpty() ? null : v;
    }

    String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    String need(String key) {
        String v = str(key);
        if (v == null) {
            throw error(MISSING_PARAM, "Missing required parameter: " + key);
        }
        return v;
    }

    Long lng(String key) {
        String v = str(key);
        if (v == null) {
            return null;
        }
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw error(BAD_VALUE, "Not a number: " + key + "=" + v);
        }
    }

    long needLong(String key) {
        need(key);
        return lng(key);
    }

    int intv(String key, int def) {
        Long v = lng(key);
        return v == null ? def : v.intValue();
    }

    Double dbl(String key) {
        String v = str(key);
        if (v == null) {
            return null;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw error(BAD_VALUE, "Not a number: " + key + "=" + v);
        }
    }

    Boolean bool(String key) {
        String v = str(key);
        return v == null ? null : Boolean.valueOf("true".equalsIgnoreCase(v.trim()) || "1".equals(v.trim()));
    }

    boolean flag(String key, boolean def) {
        Boolean b = bool(key);
        return b == null ? def : b;
    }

    /** A comma-joined list of strings (empty when absent). */
    List<String> strs(String key) {
        String v = str(key);
        if (v == null) {
            return Collections.emptyList();
        }
        List<String> out = new ArrayList<>();
        for (String s : v.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    List<Long> longs(String key) {
        List<Long> out = new ArrayList<>();
        for (String s : strs(key)) {
            try {
                out.add((long) Double.parseDouble(s));
            } catch (NumberFormatException e) {
                throw error(BAD_VALUE, "Not a number list: " + key + "=" + str(key));
            }
        }
        return out;
    }

    /** The calling account: accountId, else the account the deviceId signed in, else null. */
    Long caller() {
        Long id = lng("accountId");
        return id != null ? id : deviceAccount;
    }

    long needCaller() {
        Long id = caller();
        if (id == null) {
            throw error(MISSING_PARAM, "Missing required parameter: accountId or deviceId");
        }
        return id;
    }
}
