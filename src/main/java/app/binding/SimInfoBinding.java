/*
 * Holds the views of the SIM info screen as final references. The caller supplies them from the
 * inflated layout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of frag_sim_info that SimInfoFrag uses. */
public final class SimInfoBinding {
   public final LinearLayout root;
   /**
    * A FrameLayout of the kind AdManager.loadBanner clears and fills with a banner.
    */
   public final FrameLayout adsFrame;
   public final ImageView backArrow;
   /**
    * The sim1 and sim2 fields form two parallel sets of four texts: carrier name, country code,
    * display name and Mnc. Each set belongs to one SIM slot.
    */
   public final TextView sim1CarrierName;
   public final TextView sim1CountryCode;
   public final TextView sim1DisplayName;
   public final TextView sim1Mnc;
   public final TextView sim2CarrierName;
   public final TextView sim2CountryCode;
   public final TextView sim2DisplayName;
   public final TextView sim2Mnc;

   /**
    * Parameter order matches field order: root, ad frame, back arrow, then the four sim1 texts,
    * then the four sim2 texts.
    */
   public SimInfoBinding(LinearLayout root, FrameLayout adsFrame, ImageView backArrow, TextView sim1CarrierName, TextView sim1CountryCode, TextView sim1DisplayName, TextView sim1Mnc, TextView sim2CarrierName, TextView sim2CountryCode, TextView sim2DisplayName, TextView sim2Mnc) {
      this.root = root;
      this.adsFrame = adsFrame;
      this.backArrow = backArrow;
      this.sim1CarrierName = sim1CarrierName;
      this.sim1CountryCode = sim1CountryCode;
      this.sim1DisplayName = sim1DisplayName;
      this.sim1Mnc = sim1Mnc;
      this.sim2CarrierName = sim2CarrierName;
      this.sim2CountryCode = sim2CountryCode;
      this.sim2DisplayName = sim2DisplayName;
      this.sim2Mnc = sim2Mnc;
   }
}
