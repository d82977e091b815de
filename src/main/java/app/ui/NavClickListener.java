package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.s_2;

import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;
import com.pellezo.lte4g5g.onlymode.ui.SpeedTestHistoryFrag;

import app.ads.AdManager;
import app.analytics.EventLogger;
import n8.Intrinsics;

/** Opens the speed test from HomeFrag (type 0), otherwise navigates back from SpeedTestHistoryFrag. */
public final class NavClickListener implements View.OnClickListener {

     public final int type;
     public final s_2 fragment;

     public NavClickListener(s_2 fragment, int type) {
         this.type = type;
         this.fragment = fragment;
     }

    @Override
    public final void onClick(final View it) {


        // Type 0 needs a HomeFrag and any other type needs a SpeedTestHistoryFrag. A mismatched
        // pair throws ClassCastException at the cast.
        switch (this.type) {

            case 0:

                HomeFrag fragment = (HomeFrag) this.fragment;

                Intrinsics.f(fragment,"this$0");


                Context context = fragment.U();

                // The click is logged before the interstitial is requested, so it is recorded
                // whatever the ad does.
                EventLogger.logEvent(context,"speedtest_btn", "HomeFrag");


                // Show an interstitial ad, then continue with the navigation.
                AdManager.getInstance()

                        .showInterstitial(fragment.T(), new NavigateSpeedTestCallback(fragment));

                break;

            default:

                 SpeedTestHistoryFrag fragment2 = (SpeedTestHistoryFrag) this.fragment;

                Intrinsics.f(fragment2,"this$0");

                fragment2.T().onBackPressed();

                break;

        }
    }


}
