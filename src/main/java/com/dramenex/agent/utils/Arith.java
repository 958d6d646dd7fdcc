package com.dramenex.agent.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点运算
 */
public class Arith {

    /** v1 * v2 without binary floating error (0.0038 * 100 = 0.38) */
    public static double mul(Double v1, int v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(v2)).doubleValue();
    }
}
