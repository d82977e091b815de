/*
 * Holds the views of the LTE settings screen: the root, a back arrow and four LinearLayouts.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** The views of frag_lte_settings that LteSettingsFrag uses. */
public final class LteSettingsBinding {
   public final LinearLayout root;
   public final ImageView backArrow;
   public final LinearLayout m1;
   public final LinearLayout m2;
   public final LinearLayout m3;
   public final LinearLayout m4;

   /**
    * The four LinearLayouts are taken in the order m1 to m4 and stored as given.
    */
   public LteSettingsBinding(LinearLayout root, ImageView backArrow, LinearLayout m1, LinearLayout m2, LinearLayout m3, LinearLayout m4) {
      this.root = root;
      this.backArrow = backArrow;
      this.m1 = m1;
      this.m2 = m2;
      this.m3 = m3;
      this.m4 = m4;
   }
}
