/*
 * Holds the views of the signal strength screen as final references. It finds nothing itself, so
 * the caller must pass views taken from the inflated layout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of frag_signal_strength that SignalStrengthFrag uses. */
public final class SignalStrengthBinding {
   public final LinearLayout root;
   public final ImageView backArrow;
   public final ImageView needleIv;
   public final ImageView needleIv2;
   public final TextView strengthTv;
   public final TextView strengthTv2;

   /**
    * There are two needle images and two strength texts, passed in pairs in the order shown.
    */
   public SignalStrengthBinding(LinearLayout root, ImageView backArrow, ImageView needleIv, ImageView needleIv2, TextView strengthTv, TextView strengthTv2) {
      this.root = root;
      this.backArrow = backArrow;
      this.needleIv = needleIv;
      this.needleIv2 = needleIv2;
      this.strengthTv = strengthTv;
      this.strengthTv2 = strengthTv2;
   }
}
