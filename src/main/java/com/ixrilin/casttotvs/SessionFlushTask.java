/*
 * Records a pause at timestamp for screenName in the static state shared through SessionTracker.
 * It stamps the current session with this time, creating a session if none exists. When
 * foregroundCount is not positive, it schedules a delayed flush that logs and clears the session
 * unless the count has risen by then. Finally it reports the seconds on screenName and records the
 * pause on the session.
 */
package com.ixrilin.casttotvs;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import com.ixrilin.casttotvs.internal.SessionFlushTypes.*;

public final class SessionFlushTask implements Runnable {
    public final long timestamp;
    public final String screenName;

    public SessionFlushTask(String screenName, long timestamp) {
        this.screenName = screenName;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (SafeExecution.isDisabled(this)) {
            return;
        }
        try {
            if (SessionTracker.currentSession == null) {
                SessionTracker.currentSession = new SessionInfo(this.timestamp, null);
            }
            SessionTracker.currentSession.lastEventTime = this.timestamp;
            // A non-positive foregroundCount schedules the flush; a positive one skips it.
            if (SessionTracker.foregroundCount.get() <= 0) {
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        if (SafeExecution.isDisabled(this)) {
                            return;
                        }
                        try {
                            if (SessionTracker.currentSession == null) {
                                SessionTracker.currentSession = new SessionInfo(SessionFlushTask.this.timestamp, null);
                            }
                            // The count is checked again when the timer fires, so a rise in the
                            // meantime keeps the session; pendingFlush is cleared in both
                            // outcomes.
                            if (SessionTracker.foregroundCount.get() <= 0) {
                                SessionLogger.log(SessionFlushTask.this.screenName, SessionTracker.currentSession, SessionTracker.sourceInfo);
                                SessionInfo.clearStored();
                                SessionTracker.currentSession = null;
                            }
                            synchronized (SessionTracker.lock) {
                                SessionTracker.pendingFlush = null;
                            }
                        } catch (Throwable th) {
                            SafeExecution.handle(this, th);
                        }
                    }
                };
                synchronized (SessionTracker.lock) {
                    ScheduledExecutorService scheduledExecutorService = SessionTracker.executor;
                    SdkChecks.ensureInitialized();
                    AppSettings settings = SettingsCache.get(SdkConfig.applicationId);
                    // The delay is the cached sessionTimeoutSeconds, or 60 seconds when no
                    // settings are cached; the future is stored under the lock so other code can
                    // reach it through pendingFlush.
                    SessionTracker.pendingFlush = scheduledExecutorService.schedule(runnable, settings == null ? 60 : settings.sessionTimeoutSeconds, TimeUnit.SECONDS);
                }
            }
            long resumeTime = SessionTracker.resumeTime;
            long seconds = 0;
            // Example: resumeTime 120000 and timestamp 125000 give 5 seconds; with resumeTime at 0
            // or less, 0 seconds is reported.
            if (resumeTime > 0) {
                seconds = (this.timestamp - resumeTime) / 1000;
            }
            ViewTimeReporter.report(this.screenName, seconds);
            SessionTracker.currentSession.recordPause();
        } catch (Throwable th) {
            SafeExecution.handle(this, th);
        }
    }
}
