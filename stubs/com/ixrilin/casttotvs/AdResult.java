// Stand-in for AdMob's AdError as the interstitial task names it.
package com.ixrilin.casttotvs;

public class AdResult {
}
