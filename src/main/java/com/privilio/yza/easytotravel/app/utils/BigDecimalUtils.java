package com.privilio.yza.easytotravel.app.utils;

import java.math.BigDecimal;

/**
 * Exact money arithmetic. Amounts come in as any Number (entity getters return Number or
 * BigDecimal); a null amount counts as 0.
 */
public class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    /**
     * a + b, exact.
     */
    public static BigDecimal add4(Number a, Number b) {
        return toBigDecimal(a).add(toBigDecimal(b));
    }

    /**
     * a - b, exact.
     */
    public static BigDecimal subtract4(Number a, Number b) {
        return toBigDecimal(a).subtract(toBigDecimal(b));
    }

    /**
     * Rounds value to scale decimals; roundingMode is one of the BigDecimal.ROUND_* constants
     * (4 = ROUND_HALF_UP).
     */
    public static BigDecimal setScale3(Number value, int scale, int roundingMode) {
        return toBigDecimal(value).setScale(scale, roundingMode);
    }

    private static BigDecimal toBigDecimal(Number value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        // Going through the decimal text keeps 0.1f as 0.1 instead of its binary expansion.
        return new BigDecimal(value.toString());
    }
}
