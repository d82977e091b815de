/*
 * Loads and shows the app's ads. It keeps at most one preloaded interstitial, with a flag that
 * blocks a second request while one is in flight. showInterstitial takes the held ad, clears the
 * field and shows the ad. Once the ad is dismissed or fails to show, it returns control to the
 * screen's Callback and starts the next load. When no ad is ready, the callback runs at once
 * instead. Banners are loaded fresh into a given frame on each call.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.pellezo.lte4g5g.onlymode.R;

import adrequest.AdLoadCallback;
import adrequest.FullScreenContentCallback;
import adrequest.LoadError;
import adrequest.RequestSpec;

import banner.BannerView;

import interstitial.InterstitialAd;

/**
 * The app's one ads facade. It keeps one preloaded interstitial; a shown interstitial always hands
 * over to the screen's callback once it is closed, fails, or when none is loaded.
 */
public final class AdManager {
   public static AdManager instance;
   public InterstitialAd interstitialAd;
   public boolean isLoadingInterstitial;

   /**
    * Created lazily on first use. The method is synchronized, so threads that call it at the same
    * time all get the same instance.
    */
   public static synchronized AdManager getInstance() {
      if (instance == null) {
         instance = new AdManager();
      }
      return instance;
   }

   public final void loadInterstitial(Activity activity) {
      // Skips the request when an ad is already held or a load is pending, so repeated calls never
      // stack up requests.
      if (this.interstitialAd != null || this.isLoadingInterstitial) {
         return;
      }
      this.isLoadingInterstitial = true;
      InterstitialAd.load(activity, activity.getString(R.string.interstitial), new RequestSpec(new RequestSpec.Builder()), new AdLoadCallback() {
         @Override
         public void onAdLoaded(Object ad) {
            AdManager.this.interstitialAd = (InterstitialAd) ad;
            AdManager.this.isLoadingInterstitial = false;
         }

         @Override
         public void onAdFailedToLoad(LoadError error) {
            // Only the flag is reset here and nothing retries. The next loadInterstitial or
            // showInterstitial call tries again.
            AdManager.this.isLoadingInterstitial = false;
         }
      });
   }

   public final void showInterstitial(final Activity activity, final Callback callback) {
      InterstitialAd ad = this.interstitialAd;
      // With nothing loaded, the screen goes on at once and a load starts for the next time.
      if (ad == null) {
         callback.onAdFinished();
         this.loadInterstitial(activity);
         return;
      }
      // A shown ad is used up; the next one is loaded once this one is gone.
      this.interstitialAd = null;
      // Dismissal and failure to show take the same path: the screen gets control back and the
      // next ad is preloaded.
      ad.setContentCallback(new FullScreenContentCallback() {
         @Override
         public void onAdDismissedFullScreenContent() {
            callback.onAdFinished();
            AdManager.this.loadInterstitial(activity);
         }

         @Override
         public void onAdFailedToShowFullScreenContent(LoadError error) {
            callback.onAdFinished();
            AdManager.this.loadInterstitial(activity);
         }
      });
      ad.show(activity);
   }

   public final void loadBanner(Context context, Activity activity, FrameLayout frame) {
      BannerView banner = new BannerView(activity);
      banner.setAdUnitId(context.getString(R.string.banner));
      // The frame is cleared first, so repeated calls leave a single banner in it.
      frame.removeAllViews();
      frame.addView(banner);
      banner.loadAd(new RequestSpec(new RequestSpec.Builder()));
   }

   /** What a screen does once the interstitial is out of the way. */
   public interface Callback {
      void onAdFinished();
   }
}
