package com.zalvitro.vivi.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts as text.
 */
public class MoneyHelper {

    /** Two decimals, rounded half up: 9.9 gives "9.90". */
    public static String double2StringUp(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** At most two decimals, without trailing zeros: 8.5 gives "8.5", 8.0 gives "8". */
    public static String double2StringSelfDecimals(double value) {
        BigDecimal d = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }

    /** A ratio as a percentage: 0.355 gives "35.5%". */
    public static String double2PercentStringSelfDecimals(double ratio) {
        return double2StringSelfDecimals(ratio * 100) + "%";
    }
}
