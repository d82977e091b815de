/*
 * Splash screen activity. onCreate builds a WelcomeBinding by hand: it inflates the welcome
 * layout, looks up each required child view in order, and throws with the name of the first one
 * that is missing. Once the binding exists, it sets the content view, logs a splash event and asks
 * AdManager to load an interstitial. It then posts the delayed Get Started runnable and attaches
 * click listeners to the button and to textView2.
 */
package com.pellezo.lte4g5g.onlymode;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import bindings.WelcomeBinding;

import review.GetStartedClickListener;
import review.ShowGetStartedRunnable;
import review.TextClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdManager;
import app.analytics.EventLogger;

import androidx.viewbinding.ViewBindings;

public final class WelcomeActivity extends AppCompatActivity {
   /**
    * Assigned only in onCreate, after every required view has been found; other code reads it
    * through getBinding.
    */
   public WelcomeBinding binding;

   /**
    * Returns the field or throws Kotlin's uninitialized-property exception, so a call before
    * onCreate assigns binding fails loudly instead of returning null.
    */
   public final WelcomeBinding getBinding() {
      WelcomeBinding welcomeBinding = this.binding;
      if (welcomeBinding != null) {
         return welcomeBinding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().setStatusBarColor(Color.TRANSPARENT);
      this.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(this.getResources(), R.drawable.bg, (Resources.Theme)null));
      View view = this.getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
      // id always names the view being checked at that moment. When a lookup returns null, control
      // falls through to the throw with that id. For example, if imageView is missing, id is
      // R.id.imageView when the nested ifs exit.
      int id = R.id.getStartedBtn;
      TextView getStartedBtn = (TextView)ViewBindings.findChildViewById(view, R.id.getStartedBtn);
      if (getStartedBtn != null) {
         id = R.id.guideline;
         // guideline, guideline2, imageView, textView and textView3 are only checked for presence
         // and are not passed into the binding.
         if ((Guideline)ViewBindings.findChildViewById(view, R.id.guideline) != null) {
            id = R.id.guideline2;
            if ((Guideline)ViewBindings.findChildViewById(view, R.id.guideline2) != null) {
               id = R.id.imageView;
               if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageView) != null) {
                  id = R.id.progressBar;
                  ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progressBar);
                  if (progressBar != null) {
                     id = R.id.textView;
                     if ((TextView)ViewBindings.findChildViewById(view, R.id.textView) != null) {
                        id = R.id.textView2;
                        TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.textView2);
                        if (textView2 != null) {
                           id = R.id.textView3;
                           if ((TextView)ViewBindings.findChildViewById(view, R.id.textView3) != null) {
                              // Only the root, getStartedBtn, progressBar and textView2 are kept.
                              // The root cast needs the layout's top view to be a
                              // ConstraintLayout.
                              WelcomeBinding welcomeBinding = new WelcomeBinding((ConstraintLayout)view, getStartedBtn, progressBar, textView2);
                              this.binding = welcomeBinding;
                              this.setContentView(this.getBinding().root);
                              EventLogger.logEvent(this, "splash_screen", "WelcomeActivity");
                              AdManager.getInstance().loadInterstitial(this);

                              // Get Started is shown on the main looper after 6500 ms, i.e. 6.5 s.
                              new Handler(Looper.getMainLooper()).postDelayed(new ShowGetStartedRunnable(this, 1), 6500L);
                              // The click listener is attached straight away, not inside the
                              // delayed runnable, so it is already in place before the 6.5 s post
                              // runs.
                              this.getBinding().getStartedBtn.setOnClickListener(new GetStartedClickListener(this, 0));
                              this.getBinding().textView2.setOnClickListener(new TextClickListener(this));
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required lookup returned null. getResourceName turns id into its full
      // resource name for the exception message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
