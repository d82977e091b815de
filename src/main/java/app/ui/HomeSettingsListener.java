package app.ui;

import android.content.Context;
import android.view.View;

import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

import java.util.Objects;

import app.ads.AdManager;
import app.analytics.EventLogger;

/** Opens the LTE settings from HomeFrag. */
public final class HomeSettingsListener implements View.OnClickListener {

     public final HomeFrag fragment;

     public HomeSettingsListener( HomeFrag f) {

         this.fragment = f;
     }

    @Override
    public final void onClick(final View it) {

        HomeFrag f = this.fragment;

        Objects.requireNonNull(f, "this$0");

        // The click is logged before the ad is requested.
        Context context = f.requireContext();

        EventLogger.logEvent(context, "setting_btn", "HomeFrag");

        // Show an interstitial ad, then continue with the navigation.
        AdManager manager = AdManager.getInstance();

        manager.showInterstitial(
                f.requireActivity(),
                new NavigateLteSettingsCallback(f)
        );
    }

}
