// Stand-in for AdMob's internal initialisation manager: initialisation completes at once and tells
// every waiting listener.
package com.ixrilin.casttotvs;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

public class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();
    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final ArrayList<InitListener> listeners = new ArrayList<>();
    public Manager manager;

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public Object getStatus() {
        return isInitialized;
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new Manager();
        }
    }

    public void initializeOnCallingThread(Context context) {
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
        }
        for (InitListener listener : listeners) {
            listener.onInitComplete();
        }
        listeners.clear();
    }

    /** The SDK's remote manager: takes the callbacks and does nothing with them. */
    public static class Manager {
        public void registerInitCallback(SettingsInitTask task) throws RemoteException {
        }

        public void registerAdapterListener(AdEventListener listener) throws RemoteException {
        }
    }
}
