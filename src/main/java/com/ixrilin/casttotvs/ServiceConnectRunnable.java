/*
 * Finishes a service connection for a ServiceHolder. Under the holder's lock it clears the
 * connecting flag and, unless the client already reports itself connected, stores the connection
 * as the client's service, resets its idle timer and flushes its pending tasks. mode only selects
 * which log level and message record the event.
 */
package com.ixrilin.casttotvs;

import com.ixrilin.casttotvs.internal.ServiceConnectTypes.*;

public final class ServiceConnectRunnable implements Runnable {
   public final ServiceConnection connection;

   public final ServiceHolder owner;

   public final int mode;

   public ServiceConnectRunnable(ServiceHolder owner, ServiceConnection connection, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.connection = connection;
   }

   private final void onServiceConnected() {
      synchronized (this.owner) {
         this.owner.connecting = false;
         if (!this.owner.client.isConnected()) {
            Logger logger = ((ComponentHost) this.owner.client.host).logger;
            ComponentHost.checkInitialized(logger);
            logger.verbose.log("Connected to remote service");
            RemoteServiceClient client = this.owner.client;
            ServiceConnection connection = this.connection;
            // checkWorkerThread and checkNotNull run before the service field is set, so the
            // assignment happens only after both return.
            client.checkWorkerThread();
            Checks.checkNotNull(connection);
            client.service = connection;
            client.resetIdleTimer();
            client.flushPendingTasks();
         }
      }
   }

   @Override
   public final void run() {
      switch (this.mode) {
      case 0:
         // Locking the owner makes clearing connecting and checking isConnected one step, so two
         // runs on the same owner cannot both install a connection.
         synchronized (this.owner) {
            this.owner.connecting = false;
            if (!this.owner.client.isConnected()) {
               Logger logger = ((ComponentHost) this.owner.client.host).logger;
               ComponentHost.checkInitialized(logger);
               logger.debug.log("Connected to service");
               RemoteServiceClient client = this.owner.client;
               ServiceConnection connection = this.connection;
               client.checkWorkerThread();
               Checks.checkNotNull(connection);
               client.service = connection;
               client.resetIdleTimer();
               client.flushPendingTasks();
            }
            return;
         }
      default:
         this.onServiceConnected();
         return;
      }
   }
}
