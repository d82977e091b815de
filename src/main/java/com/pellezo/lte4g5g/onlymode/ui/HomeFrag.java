/*
 * Home menu fragment. onCreateView checks that every required view is present, throwing with the
 * first missing id, and stores the result in a HomeFragBinding. That binding is the only state
 * shared between the two callbacks: onViewCreated reads it to hand adsFrame to AdManager and to
 * give each of the six buttons its own listener. Every listener is built with this fragment, so
 * onCreateView must succeed before onViewCreated runs.
 */
package com.pellezo.lte4g5g.onlymode.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pellezo.lte4g5g.onlymode.R;

import app.ads.AdManager;
import app.analytics.EventLogger;

import bindings.HomeFragBinding;

import app.ui.HomeDataUsageClickListener;
import app.ui.HomeSignalStrengthClickListener;
import app.ui.HomeSimInfoClickListener;
import app.ui.HomeSettingsListener;
import app.ui.HomeHistoryListener;
import app.ui.NavClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * This is the home screen. onCreateView builds the binding by hand. onViewCreated loads a banner
 * into adsFrame and wires each menu button to its listener.
 */
public final class HomeFrag extends Fragment {
   /**
    * Assigned only in onCreateView once every required view has been found; read through
    * getBinding.
    */
   public HomeFragBinding binding;

   /**
    * Returns the field or throws Kotlin's uninitialized-property exception, so use before
    * onCreateView fails instead of yielding null.
    */
   public final HomeFragBinding getBinding() {
      HomeFragBinding homeFragBinding = this.binding;
      if (homeFragBinding != null) {
         return homeFragBinding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The layout is inflated through getLayoutInflater(), not the inflater parameter, and is not
      // attached to a parent. The root is returned by this method. inflater still has to be
      // non-null to pass the check above.
      View view = getLayoutInflater().inflate(R.layout.frag_home, null, false);
      // id tracks the view being checked. When a lookup returns null, the fall-through throw
      // reports that view. For example, a missing simInfoBtn leaves id as R.id.simInfoBtn.
      int id = R.id.adsFrame;
      FrameLayout adsFrame = (FrameLayout)ViewBindings.findChildViewById(view, R.id.adsFrame);
      if (adsFrame != null) {
         id = R.id.dateUsageBtn;
         LinearLayout dateUsageBtn = (LinearLayout)ViewBindings.findChildViewById(view, R.id.dateUsageBtn);
         if (dateUsageBtn != null) {
            id = R.id.lteSettingBtn;
            LinearLayout lteSettingBtn = (LinearLayout)ViewBindings.findChildViewById(view, R.id.lteSettingBtn);
            if (lteSettingBtn != null) {
               id = R.id.signalStrengthBtn;
               LinearLayout signalStrengthBtn = (LinearLayout)ViewBindings.findChildViewById(view, R.id.signalStrengthBtn);
               if (signalStrengthBtn != null) {
                  id = R.id.simInfoBtn;
                  LinearLayout simInfoBtn = (LinearLayout)ViewBindings.findChildViewById(view, R.id.simInfoBtn);
                  if (simInfoBtn != null) {
                     id = R.id.speedTestBtn;
                     LinearLayout speedTestBtn = (LinearLayout)ViewBindings.findChildViewById(view, R.id.speedTestBtn);
                     if (speedTestBtn != null) {
                        id = R.id.speedTestHistoryBtn;
                        LinearLayout speedTestHistoryBtn = (LinearLayout)ViewBindings.findChildViewById(view, R.id.speedTestHistoryBtn);
                        if (speedTestHistoryBtn != null) {
                           id = R.id.top_action_bar;
                           // top_action_bar is only checked for presence; it is not stored in the
                           // binding.
                           if ((TextView)ViewBindings.findChildViewById(view, R.id.top_action_bar) != null) {
                              // The root cast needs the layout's top view to be a RelativeLayout,
                              // or it throws ClassCastException.
                              HomeFragBinding homeFragBinding = new HomeFragBinding((RelativeLayout)view, adsFrame, dateUsageBtn, lteSettingBtn, signalStrengthBtn, simInfoBtn, speedTestBtn, speedTestHistoryBtn);
                              this.binding = homeFragBinding;
                              RelativeLayout root = this.getBinding().root;
                              // This Kotlin null assertion throws if the binding's root is null,
                              // so a null view is never returned to the fragment manager.
                              Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                              return (View)root;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required lookup returned null; getResourceName gives the full name for
      // the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // onViewCreated relies on getBinding, so onCreateView must already have assigned binding.
      // Otherwise this throws before any listener is set.
      AdManager.getInstance().loadBanner(requireContext(), requireActivity(), (FrameLayout) getBinding().adsFrame);

      // The screen event is logged after the banner request and before any listener is attached.
      EventLogger.logEvent(this.requireContext(), "home_frag", "HomeFrag");
      this.getBinding().lteSettingBtn.setOnClickListener(new HomeSettingsListener(this));
      this.getBinding().simInfoBtn.setOnClickListener(new HomeSimInfoClickListener(this));
      this.getBinding().dateUsageBtn.setOnClickListener(new HomeDataUsageClickListener(this));
      this.getBinding().signalStrengthBtn.setOnClickListener(new HomeSignalStrengthClickListener(this));
      // Speed test uses the shared NavClickListener with argument 0, while the back arrows in the
      // other fragments pass 1.
      this.getBinding().speedTestBtn.setOnClickListener(new NavClickListener(this, 0));
      this.getBinding().speedTestHistoryBtn.setOnClickListener(new HomeHistoryListener(this));
   }
}
