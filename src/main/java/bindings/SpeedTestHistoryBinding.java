/*
 * Holds the views of the history screen. SpeedTestHistoryListConsumer toggles noHistoryTv against
 * titlesLayout and recyclerView, and fills recyclerView when there are results.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of frag_speed_test_history that SpeedTestHistoryFrag uses. */
public final class SpeedTestHistoryBinding {
   public final LinearLayout root;
   public final TextView noHistoryTv;
   public final RecyclerView recyclerView;
   public final LinearLayout titlesLayout;

   /**
    * References are stored as given; nothing is looked up here.
    */
   public SpeedTestHistoryBinding(LinearLayout root, TextView noHistoryTv, RecyclerView recyclerView, LinearLayout titlesLayout) {
      this.root = root;
      this.noHistoryTv = noHistoryTv;
      this.recyclerView = recyclerView;
      this.titlesLayout = titlesLayout;
   }
}
