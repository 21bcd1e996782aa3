// Stand-in for AdMob's internal feature flags: every flag is off, so work runs on the calling thread.
package com.ixrilin.casttotvs;

public class AdFlags {
    public static final Flag initBackgroundFlag = new Flag();
    public static final Flag initExecutorFlag = new Flag();
    public static final Flag appOpenBackgroundFlag = new Flag();

    public static class Flag {
        public Object get() {
            return Boolean.FALSE;
        }
    }
}
