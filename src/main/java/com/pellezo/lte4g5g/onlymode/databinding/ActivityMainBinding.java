/*
 * Inflates activity_main and keeps its root, the FrameLayout that holds the nav host.
 */
package com.pellezo.lte4g5g.onlymode.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pellezo.lte4g5g.onlymode.R;

/** activity_main, whose only child is the nav host. */
public final class ActivityMainBinding {
   public final FrameLayout root;

   public ActivityMainBinding(FrameLayout root) {
      this.root = root;
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the root's layout params are not resolved
      // against a parent. The cast throws if the layout's root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
   }
}
