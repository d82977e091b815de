/*
 * Shows app-open ads whenever the whole app comes to the foreground, but only for users whose
 * stored "package" preference is basic. The constructor registers for activity callbacks and for
 * process lifecycle events. The activity callbacks keep currentActivity pointing at the latest
 * started or resumed activity, and ON_START calls onStart. onStart shows a cached ad if
 * isAdAvailable says it is fresh; otherwise it calls loadAd. loadAd requests a new ad and, when it
 * arrives, shows it at once unless showingAd is set or another ad is showing.
 */
package com.pellezo.lte4g5g.onlymode.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.pellezo.lte4g5g.onlymode.MyApplication;
import com.pellezo.lte4g5g.onlymode.R;

import adrequest.LoadError;
import adrequest.RequestSpec;

import appopen.OpenAd;

import app.ads.AppOpenRetryCallback;
import app.ads.AppOpenShowCallback;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
   /**
    * appOpenAd and loadTime are written together in onAdLoaded; isAdAvailable reads both.
    */
   public OpenAd appOpenAd = null;
   /**
    * Blocks overlapping requests: it is set just before OpenAd.load and cleared in both the loaded
    * and the failed callback.
    */
   public Boolean isLoadingAd = Boolean.FALSE;
   public long loadTime = 0L;
   /**
    * When true, onAdLoaded stores the new ad but does not show it.
    */
   public boolean showingAd = false;
   public Activity currentActivity;
   /**
    * Static, so it is shared by every instance. Both show paths skip showing while it is true.
    */
   public static boolean isAdShowing = false;

   /**
    * Registering with both sources is all the setup needed. After this, activity callbacks and
    * process ON_START drive everything else.
    */
   public AppOpenManager(MyApplication application) {
      application.registerActivityLifecycleCallbacks(this);
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
   }

   /**
    * The plan check reads prefs through currentActivity, not the context argument, so
    * currentActivity must be non-null or the check throws. The argument is used only for the load
    * call and the ad unit string.
    */
   public final void loadAd(Context context) {
      Context activityContext = this.currentActivity;
      Intrinsics.checkNotNullParameter(activityContext, "context");
      // App-open ads are only for users on the "basic" package
      SharedPreferences preferences = activityContext.getSharedPreferences("package", Context.MODE_PRIVATE);
      String basic = "basic";
      String plan = String.valueOf(preferences.getString("package", basic));
      if (!plan.equals(basic)) {
         return;
      }

      // A request is sent only when none is in flight and no fresh ad is cached; otherwise the
      // call returns without doing anything.
      if (!this.isLoadingAd) {
         if (!this.isAdAvailable()) {
            this.isLoadingAd = Boolean.TRUE;
            RequestSpec.Builder builder = new RequestSpec.Builder();
            RequestSpec request = new RequestSpec(builder);

            OpenAd.load(context, context.getString(R.string.app_open), request, new OpenAd.LoadCallback() {
               @Override
               public final void onAdLoaded(Object loadedAd) {
                  OpenAd ad = (OpenAd) loadedAd;
                  AppOpenManager.this.appOpenAd = ad;
                  AppOpenManager.this.isLoadingAd = Boolean.FALSE;
                  AppOpenManager.this.loadTime = (new Date()).getTime();
                  Log.d("AppOpenManager", "onAdLoaded.");
                  if (AppOpenManager.this.showingAd) {
                     return;
                  }

                  // On this path loadAd is called again. Because the ad just stored counts as
                  // available, that call normally returns without a new request.
                  if (isAdShowing || !isAdAvailable()) {
                     Log.d("AppOpenManager", "Can not show ad.");
                     loadAd(currentActivity);
                  } else {
                     Log.d("AppOpenManager", "Will show ad.");
                     AppOpenRetryCallback retryCallback = new AppOpenRetryCallback(AppOpenManager.this);
                     AppOpenManager.this.appOpenAd.setContentCallback(retryCallback);
                     AppOpenManager.this.appOpenAd.show(currentActivity);
                  }
               }

               @Override
               public final void onAdFailedToLoad(LoadError loadAdError) {
                  AppOpenManager.this.isLoadingAd = Boolean.FALSE;
                  Log.d("AppOpenManager", new StringBuilder("onAdFailedToLoad: ").append(loadAdError.message).toString());
               }
            });

         }
      }
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public void onStart() {
      // Needs currentActivity to be set; checkNotNullParameter throws if it is null.
      Context activityContext = this.currentActivity;
      Intrinsics.checkNotNullParameter(activityContext, "context");
      SharedPreferences preferences = activityContext.getSharedPreferences("package", Context.MODE_PRIVATE);
      String basic = "basic";
      String plan = String.valueOf(preferences.getString("package", basic));
      boolean isBasic = plan.equals(basic);

      // For a non-basic plan, onStart neither shows nor loads an ad.
      if (isBasic) {
         if (!isAdShowing) {
            if (this.isAdAvailable()) {
               Log.d("AppOpenManager", "Will show ad.");
               AppOpenShowCallback showCallback = new AppOpenShowCallback(this);
               appOpenAd.setContentCallback(showCallback);
               appOpenAd.show(currentActivity);
               return;
            }
         }

         // Reached when an ad is already showing or none is fresh. loadAd may then request one,
         // and onAdLoaded can show it when it arrives.
         Log.d("AppOpenManager", "Can not show ad.");
         this.loadAd(this.currentActivity);
      }
   }

   public final boolean isAdAvailable() {
      if (this.appOpenAd != null) {
         long now = (new Date()).getTime();
         long loaded = this.loadTime;
         long elapsed = now - loaded;
         // A loaded ad is used for at most four hours
         if (elapsed < 14400000L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      // Both started and resumed update currentActivity, so it follows the foreground activity
      // used for reading prefs and showing ads.
      this.currentActivity = activity;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      this.currentActivity = activity;
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      // Cleared only when the tracked activity itself is destroyed. The next start or resume sets
      // it again.
      if (this.currentActivity == activity) {
         this.currentActivity = null;
      }
   }
}
