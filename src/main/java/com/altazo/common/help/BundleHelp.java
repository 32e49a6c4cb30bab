package com.altazo.common.help;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Bundle helpers: typed reads that tolerate values stored under another type (push extras carry
 * numbers as strings), and a chainable builder.
 */
public class BundleHelp {

    public static boolean contains(Bundle bundle, String key) {
        return bundle != null && bundle.containsKey(key);
    }

    /**
     * The value under key as a String, or null when there is none.
     */
    public static String getString(Bundle bundle, String key) {
        Object value = bundle != null ? bundle.get(key) : null;
        return value != null ? value.toString() : null;
    }

    /**
     * The value under key as a Long, read from a number or a numeric string; null when there is
     * none or it is not a number.
     */
    public static Long getLong(Bundle bundle, String key) {
        Object value = bundle != null ? bundle.get(key) : null;
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Fills a new Bundle through chained puts; getBundle returns it.
     */
    public static class Builder {
        private final Bundle mBundle = new Bundle();

        public Builder putString(String key, String value) {
            mBundle.putString(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            mBundle.putBoolean(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            mBundle.putLong(key, value);
            return this;
        }

        public Builder putFloat(String key, float value) {
            mBundle.putFloat(key, value);
            return this;
        }

        public Builder putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
            mBundle.putParcelableArrayList(key, value);
            return this;
        }

        public Bundle getBundle() {
            return mBundle;
        }
    }
}
