/*
 * Holds one constant, DEFAULT_VALUE, fixed at zero when the class loads.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.LogConstantsTypes.*;

public final class LogConstants extends ConstantHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
