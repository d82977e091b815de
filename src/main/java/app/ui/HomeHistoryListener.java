/*
 * Click handler for HomeFrag. It logs a history_btn event, then asks the AdManager singleton to
 * show an interstitial, handing it a NavigateHistoryCallback that holds the fragment.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

import java.util.Objects;

import app.ads.AdManager;
import app.analytics.EventLogger;

/** Opens the history from HomeFrag. */
public final class HomeHistoryListener implements View.OnClickListener {

     public final HomeFrag fragment;

     public HomeHistoryListener( HomeFrag f) {

         this.fragment = f;
     }

    @Override
    public final void onClick(final View it) {

         HomeFrag f = this.fragment;

        Objects.requireNonNull(f, "this$0");

        // Logs history_btn before showing the interstitial.
        Context context = f.requireContext();

        EventLogger.logEvent(context,"history_btn", "HomeFrag");

        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity when the click arrives.
        AdManager.getInstance().showInterstitial(f.requireActivity(), new NavigateHistoryCallback(f));
    }
}
