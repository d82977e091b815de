// Stand-in for the ads SDK's initializer singleton (the ads SDK is not served): keeps the start-up state MyApplication drives.
package adsinit;

import android.content.Context;
import android.os.RemoteException;

import datasource.DefaultRequestConfiguration;

public final class MobileAdsInitializer {
    private static final MobileAdsInitializer instance = new MobileAdsInitializer();
    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initialized;
    public boolean initializing;
    public final SettingManager settingManager = new SettingManager();

    public static MobileAdsInitializer getInstance() {
        return instance;
    }

    public void prepare(Context context) throws RemoteException {
    }

    /**
     * Only flips the two flags and ignores the context, where the real initializer starts the SDK
     * before reporting it initialized.
     */
    public void initialize(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
    }

    /** The SDK's settings manager: holds the status listener. */
    public static final class SettingManager {
        public InitializerListener listener;

        public void setListener(InitializerListener listener) {
            this.listener = listener;
        }

        public void setRequestConfiguration(DefaultRequestConfiguration requestConfiguration) {
        }
    }
}
