package com.altazo.common.adapters;

/**
 * Helpers for comparing {@link Class} objects, such as presenter classes.
 */
public final class ClassExtensions {

    private ClassExtensions() {
    }

    /**
     * True when both name the same class, or both are null.
     */
    public static boolean equals(Class<?> first, Class<?> second) {
        return first == null ? second == null : first.equals(second);
    }
}
