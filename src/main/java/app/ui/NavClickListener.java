package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

import app.ads.AdManager;
import app.analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;

/** Opens the speed test from HomeFrag (type 0), otherwise navigates back from the fragment's screen. */
public final class NavClickListener implements View.OnClickListener {

     public final int type;
     public final Fragment fragment;

     public NavClickListener(Fragment fragment, int type) {
         this.type = type;
         this.fragment = fragment;
     }

    @Override
    public final void onClick(final View it) {


        // Type 0 needs a HomeFrag, or it throws ClassCastException at the cast. Any other type
        // works with any fragment.
        switch (this.type) {

            case 0:

                HomeFrag fragment = (HomeFrag) this.fragment;

                Intrinsics.checkNotNullParameter(fragment,"this$0");


                Context context = fragment.requireContext();

                // The click is logged before the interstitial is requested, so it is recorded
                // whatever the ad does.
                EventLogger.logEvent(context,"speedtest_btn", "HomeFrag");


                // Show an interstitial ad, then continue with the navigation.
                AdManager.getInstance()

                        .showInterstitial(fragment.requireActivity(), new NavigateSpeedTestCallback(fragment));

                break;

            default:

                 Fragment fragment2 = this.fragment;

                Intrinsics.checkNotNullParameter(fragment2,"this$0");

                fragment2.requireActivity().onBackPressed();

                break;

        }
    }


}
