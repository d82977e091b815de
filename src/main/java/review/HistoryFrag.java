package review;

import com.pellezo.lte4g5g.onlymode.R;
import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;

import app.ui.NavigateCallback;

public final class HistoryFrag extends NavigateCallback {
   public HistoryFrag(HomeFrag fragment) {
      super(fragment, R.id.speedTestHistoryFrag);
   }
}
