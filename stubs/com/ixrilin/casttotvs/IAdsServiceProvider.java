// Stand-in for AdMob's internal ads client service.
package com.ixrilin.casttotvs;

public interface IAdsServiceProvider {
}
