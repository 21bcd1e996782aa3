/*
 * Holds one shared AdCallback instance, created when the class is loaded.
 */
package com.ixrilin.casttotvs;

public final class AdSingleton extends AdCallback {
    public final static AdSingleton instance = new AdSingleton();
}
