// Stand-in for AdMob's internal executors: tasks run on the calling thread.
package com.ixrilin.casttotvs;

import java.util.concurrent.Executor;

public class BackgroundExecutors {
    public static final Executor backgroundExecutor = Runnable::run;
    public static final Executor sharedExecutor = Runnable::run;
}
