package com.altazo.common.help;

/**
 * Helpers for values shown in widgets.
 */
public class WidgetHelp {

    /**
     * value as an int, held to the int range.
     */
    public static int safeLongToInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
