// Stand-in for AdMob's AdError as an app-open show failure.
package com.ixrilin.casttotvs;

public class AdErrorInfo {
    public String message;
    public int code;
}
