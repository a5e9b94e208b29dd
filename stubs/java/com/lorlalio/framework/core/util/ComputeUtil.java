// Stand-in for the maker's platform: its arithmetic helpers for amounts.
package com.lorlalio.framework.core.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Null counts as zero in every operation, and a zero divisor gives zero.
 */
public class ComputeUtil {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    public static BigDecimal safeAdd(BigDecimal a, BigDecimal b) {
        return toBigDecimal(a).add(toBigDecimal(b));
    }

    public static BigDecimal safeSub(BigDecimal a, BigDecimal b) {
        return toBigDecimal(a).subtract(toBigDecimal(b));
    }

    public static BigDecimal safeMultiply(BigDecimal a, BigDecimal b) {
        return toBigDecimal(a).multiply(toBigDecimal(b));
    }

    public static BigDecimal safeDiv(BigDecimal a, BigDecimal b) {
        if (toBigDecimal(b).signum() == 0) {
            return BigDecimal.ZERO;
        }
        return toBigDecimal(a).divide(b, MathContext.DECIMAL128);
    }

    /**
     * Two places, half up: 12.345 gives 12.35.
     */
    public static BigDecimal scaleTwo(BigDecimal value) {
        return toBigDecimal(value).setScale(2, RoundingMode.HALF_UP);
    }

    public static BigDecimal toBigDecimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        return new BigDecimal(value.toString());
    }

    /**
     * a / b x 100 to scale places, half up: 200 on 1000 gives 20.00.
     */
    public static BigDecimal bigDecimalPercent(BigDecimal a, BigDecimal b, int scale) {
        return safeDiv(safeMultiply(a, HUNDRED), b).setScale(scale, RoundingMode.HALF_UP);
    }
}
