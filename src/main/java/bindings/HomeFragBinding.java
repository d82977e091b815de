/*
 * Holds the views of the home screen: the root, an ad frame, and six menu buttons.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** The views of frag_home that HomeFrag uses. */
public final class HomeFragBinding {
   public final RelativeLayout root;
   public final FrameLayout adsFrame;
   /**
    * Each menu button is a LinearLayout that takes a click listener such as HomeMenuClickListener
    * or one of its subclasses.
    */
   public final LinearLayout dateUsageBtn;
   public final LinearLayout lteSettingBtn;
   public final LinearLayout signalStrengthBtn;
   public final LinearLayout simInfoBtn;
   public final LinearLayout speedTestBtn;
   public final LinearLayout speedTestHistoryBtn;

   /**
    * Parameter order matches field order; the views are only stored, never looked up.
    */
   public HomeFragBinding(RelativeLayout root, FrameLayout adsFrame, LinearLayout dateUsageBtn, LinearLayout lteSettingBtn, LinearLayout signalStrengthBtn, LinearLayout simInfoBtn, LinearLayout speedTestBtn, LinearLayout speedTestHistoryBtn) {
      this.root = root;
      this.adsFrame = adsFrame;
      this.dateUsageBtn = dateUsageBtn;
      this.lteSettingBtn = lteSettingBtn;
      this.signalStrengthBtn = signalStrengthBtn;
      this.simInfoBtn = simInfoBtn;
      this.speedTestBtn = speedTestBtn;
      this.speedTestHistoryBtn = speedTestHistoryBtn;
   }
}
