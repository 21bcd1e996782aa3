// Stand-in for AdMob's AdError as an interstitial show failure.
package com.ixrilin.casttotvs;

public class AdmobShowError {
}
