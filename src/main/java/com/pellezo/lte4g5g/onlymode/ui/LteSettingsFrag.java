/*
 * LTE settings fragment with four option rows, m1 to m4, and a back arrow. onCreateView inflates
 * the layout, checks each required view in order and throws with the first missing id. It then
 * stores the binding and wires the back arrow to NavClickListener. onViewCreated gives each row
 * its own click listener built with this fragment; it reads the binding, so it only works after
 * onCreateView has succeeded.
 */
package com.pellezo.lte4g5g.onlymode.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.pellezo.lte4g5g.onlymode.R;

import app.ui.NavClickListener;

import bindings.LteSettingsBinding;

import app.ui.OpenPhoneRadioInfoClickListener;
import app.ui.OpenSettingsRadioInfoClickListener;
import app.ui.OpenRadioInfoShellClickListener;
import app.ui.OpenTestingSettingsShellClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class LteSettingsFrag extends Fragment {
   /**
    * Assigned only in onCreateView after all five views are found; read through getBinding.
    */
   public LteSettingsBinding binding;

   /**
    * Returns the field or throws Kotlin's uninitialized-property exception if onCreateView has not
    * assigned it.
    */
   public final LteSettingsBinding getBinding() {
      LteSettingsBinding lteSettingsBinding = this.binding;
      if (lteSettingsBinding != null) {
         return lteSettingsBinding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The layout comes from the fragment's own getLayoutInflater(), with no parent, and its root
      // is returned below.
      View view = getLayoutInflater().inflate(R.layout.frag_lte_settings, null, false);
      // id always names the view under check. For example, if m3 is missing, the chain exits with
      // id set to R.id.m3 and the throw below reports it.
      int id = R.id.back_arrow;
      ImageView backArrow = (ImageView)ViewBindings.findChildViewById(view, R.id.back_arrow);
      if (backArrow != null) {
         id = R.id.m1;
         LinearLayout m1 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.m1);
         if (m1 != null) {
            id = R.id.m2;
            LinearLayout m2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.m2);
            if (m2 != null) {
               id = R.id.m3;
               LinearLayout m3 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.m3);
               if (m3 != null) {
                  id = R.id.m4;
                  LinearLayout m4 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.m4);
                  if (m4 != null) {
                     // The root cast needs the layout's top view to be a LinearLayout, or it
                     // throws ClassCastException.
                     LteSettingsBinding lteSettingsBinding = new LteSettingsBinding((LinearLayout)view, backArrow, m1, m2, m3, m4);
                     this.binding = lteSettingsBinding;
                     // Unlike the rows, the back arrow gets its listener in onCreateView, so it
                     // works as soon as the view exists.
                     this.getBinding().backArrow.setOnClickListener(new NavClickListener(this, 1));
                     LinearLayout root = this.getBinding().root;
                     // This Kotlin null assertion throws if the root is null, so a null view is
                     // never returned.
                     Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                     return (View)root;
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
      // These calls use getBinding, so they depend on onCreateView having assigned binding first.
      this.getBinding().m1.setOnClickListener(new OpenPhoneRadioInfoClickListener(this));
      this.getBinding().m2.setOnClickListener(new OpenSettingsRadioInfoClickListener(this));
      this.getBinding().m3.setOnClickListener(new OpenRadioInfoShellClickListener(this));
      this.getBinding().m4.setOnClickListener(new OpenTestingSettingsShellClickListener(this));
   }
}
