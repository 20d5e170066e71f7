package com.zalvitro.vivi.util;

import java.text.DecimalFormat;

/**
 * Numbers typed by the user or shown to them.
 */
public class NumberUtils {

    /** True for a whole number made of digits only (an optional leading minus sign). */
    public static boolean IsInteger(String value) {
        return value != null && value.matches("-?\\d+");
    }

    /** The number in a DecimalFormat pattern, such as "0.00". */
    public static String formatNumber(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }
}
