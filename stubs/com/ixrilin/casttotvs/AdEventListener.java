// Stand-in for AdMob's internal event listener (shared by the native and init code).
package com.ixrilin.casttotvs;

public class AdEventListener {
}
