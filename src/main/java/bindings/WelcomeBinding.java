/*
 * Holds the views of the welcome screen: the root, the get-started button, a progress bar and
 * textView2.
 */
package bindings;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of activity_welcome that WelcomeActivity uses. */
public final class WelcomeBinding {
   public final ConstraintLayout root;
   public final TextView getStartedBtn;
   public final ProgressBar progressBar;
   public final TextView textView2;

   /**
    * Parameter order matches field order; the views are only stored.
    */
   public WelcomeBinding(ConstraintLayout root, TextView getStartedBtn, ProgressBar progressBar, TextView textView2) {
      this.root = root;
      this.getStartedBtn = getStartedBtn;
      this.progressBar = progressBar;
      this.textView2 = textView2;
   }
}
