/*
 * Source of a ProvidedValue, obtained by calling get.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.ProviderTypes.*;

public interface Provider {
    ProvidedValue get();
}
