/*
 * Starts ad SDK setup once per process and then installs the app-open ad manager. onCreate checks
 * and marks the initializer's state under its lock. Only the caller that finds it unstarted
 * prepares the settings manager, runs AdSdkSetup and then picks one of three initialization paths:
 * the background executor, the alternate executor, or the calling thread. The choice depends on
 * two AdFlags values plus the INIT_ON_BG_KEY setting held in ConfigHolder.
 */
package com.pellezo.lte4g5g.onlymode;

import android.app.Application;
import android.os.RemoteException;

import com.pellezo.lte4g5g.onlymode.ads.AppOpenManager;

import app.ads.AdManager;

import adsinit.AlternateBackgroundInitRunnable;
import adsinit.BackgroundInitRunnable;
import adsinit.ConfigHolder;
import adsinit.InitializerListener;
import adsinit.MobileAdsInitializer;

import datasource.AdFlags;
import datasource.AdLog;
import datasource.AdSdkSetup;
import datasource.DefaultRequestConfiguration;
import datasource.ExecutorHolder;

public class MyApplication extends Application {
   @Override
   public final void onCreate() {
      super.onCreate();
      AdManager.getInstance();
      MobileAdsInitializer mobileAdsInitializer = MobileAdsInitializer.getInstance();
      boolean alreadyStarted;
      synchronized (mobileAdsInitializer.lock) {
         // The flag is tested and set inside the same synchronized block, so a later caller sees
         // alreadyStarted true and skips the setup below.
         alreadyStarted = mobileAdsInitializer.initialized || mobileAdsInitializer.initializing;
         if (!alreadyStarted) {
            mobileAdsInitializer.initialized = true;
         }
      }

      // The ads SDK is set up only once; the app-open manager is created either way
      if (!alreadyStarted) {
         synchronized (mobileAdsInitializer.initLock) {
            // If prepare throws, the listener and request configuration are skipped. The error is
            // only logged, and setup still goes on to AdSdkSetup and initialization.
            try {
               mobileAdsInitializer.prepare(this);
               mobileAdsInitializer.settingManager.setListener(new InitializerListener(mobileAdsInitializer));
               mobileAdsInitializer.settingManager.setRequestConfiguration(new DefaultRequestConfiguration());
            }

            catch (RemoteException e) {
               AdLog.error("MobileAdsSettingManager initialization failed", e);
            }

            AdSdkSetup.setUp(this);
            // Both branches need INIT_ON_BG_KEY to be true. The first flag wins when both flags
            // are set. If neither pair holds, initialization runs synchronously on this thread.
            if ((Boolean) AdFlags.initBgFlag.getValue() && (Boolean) ConfigHolder.instance.settings.get(
                    AdSdkSetup.INIT_ON_BG_KEY)) {
               AdLog.debug("Initializing on bg thread");
               ExecutorHolder.backgroundExecutor.execute(new BackgroundInitRunnable(mobileAdsInitializer, this));
            } else if ((Boolean) AdFlags.initCallFlag.getValue() && (Boolean) ConfigHolder.instance
                    .settings.get(AdSdkSetup.INIT_ON_BG_KEY)) {
               Runnable alternateBackgroundInitRunnable = new AlternateBackgroundInitRunnable(mobileAdsInitializer, this);
               ExecutorHolder.alternateExecutor.execute(alternateBackgroundInitRunnable);
            } else {
               AdLog.debug("Initializing on calling thread");
               mobileAdsInitializer.initialize(this);
            }
         }
      }

      new AppOpenManager(this);
   }
}
