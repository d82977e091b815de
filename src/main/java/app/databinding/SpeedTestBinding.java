/*
 * Holds the views of the speed test screen. The start button is a TextView.
 * SpeedTestStartClickListener and NoServerRunnable swap it with statusTv: one is visible while the
 * other is gone.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of frag_speed_test that SpeedTestFrag and its runnables use. */
public final class SpeedTestBinding {
   public final LinearLayout root;
   public final ImageView backArrow;
   public final TextView downloadTv;
   public final TextView letsGoBtn;
   /**
    * The gauge needle image, together with texts for network type, ping, download and upload
    * results.
    */
   public final ImageView needleIv;
   public final TextView networkTypeTv;
   public final TextView pingTv;
   public final TextView statusTv;
   public final TextView uploadTv;

   /**
    * Nine views in field order. Nothing is looked up here, so a wrong view passed in fails only
    * where it is used.
    */
   public SpeedTestBinding(LinearLayout root, ImageView backArrow, TextView downloadTv, TextView letsGoBtn, ImageView needleIv, TextView networkTypeTv, TextView pingTv, TextView statusTv, TextView uploadTv) {
      this.root = root;
      this.backArrow = backArrow;
      this.downloadTv = downloadTv;
      this.letsGoBtn = letsGoBtn;
      this.needleIv = needleIv;
      this.networkTypeTv = networkTypeTv;
      this.pingTv = pingTv;
      this.statusTv = statusTv;
      this.uploadTv = uploadTv;
   }
}
