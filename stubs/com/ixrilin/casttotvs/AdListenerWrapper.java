// Stand-in for AdMob's internal wrapper of an AdListener.
package com.ixrilin.casttotvs;

public class AdListenerWrapper {
    public final AdmobAdListener listener;

    public AdListenerWrapper(AdmobAdListener listener) {
        this.listener = listener;
    }
}
