// Stand-in for AdMob's OnInitializationCompleteListener.
package com.ixrilin.casttotvs;

public interface InitListener {
    void onInitComplete();
}
