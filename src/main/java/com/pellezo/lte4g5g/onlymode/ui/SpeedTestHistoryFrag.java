/*
 * Builds the speed test history screen and starts an asynchronous read of stored results.
 * onCreateView checks nine views by id, throws with the first one missing and keeps four of them
 * in the binding. onViewCreated wires back navigation, gets the NetworkDatabase instance and wraps
 * its DAO in a SpeedHistoryDao for a new NetworkViewModel. It then launches a coroutine in that
 * view model's scope. The coroutine runs getAllNetworkData with a SpeedTestHistoryListConsumer
 * that holds this fragment.
 */
package com.pellezo.lte4g5g.onlymode.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellezo.lte4g5g.onlymode.R;
import com.pellezo.lte4g5g.onlymode.ui.speedtesthistory.NetworkDatabase;

import app.speed.SpeedHistoryDao;

import bindings.SpeedTestHistoryBinding;

import app.history2.GetAllNetworkDataContinuation;
import app.history2.NetworkViewModel;

import app.ui.NavClickListener;
import app.ui.SpeedTestHistoryListConsumer;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * This screen shows saved speed test results. onCreateView checks the layout and builds the
 * binding. onViewCreated reads all stored entries and hands them to a list consumer.
 */
public final class SpeedTestHistoryFrag extends Fragment {
   /**
    * Assigned only in onCreateView after every required view is found; read through getBinding.
    */
   public SpeedTestHistoryBinding binding;

   /**
    * Returns the field or throws Kotlin's uninitialized-property exception when onCreateView has
    * not assigned it yet.
    */
   public final SpeedTestHistoryBinding getBinding() {
      SpeedTestHistoryBinding speedTestHistoryBinding = this.binding;
      if (speedTestHistoryBinding != null) {
         return speedTestHistoryBinding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = getLayoutInflater().inflate(R.layout.frag_speed_test_history, null, false);
      // id follows the view being checked. For example, a missing pingTextView leaves id as
      // R.id.pingTextView, and the fall-through throw names it.
      int id = R.id.action_bar_title;
      if ((TextView)ViewBindings.findChildViewById(view, R.id.action_bar_title) != null) {
         id = R.id.back_arrow;
         if ((ImageView)ViewBindings.findChildViewById(view, R.id.back_arrow) != null) {
            id = R.id.dateTextView;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.dateTextView) != null) {
               id = R.id.downloadTextView;
               if ((TextView)ViewBindings.findChildViewById(view, R.id.downloadTextView) != null) {
                  id = R.id.noHistoryTv;
                  TextView noHistoryTv = (TextView)ViewBindings.findChildViewById(view, R.id.noHistoryTv);
                  if (noHistoryTv != null) {
                     id = R.id.pingTextView;
                     if ((TextView)ViewBindings.findChildViewById(view, R.id.pingTextView) != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView != null) {
                           id = R.id.titlesLayout;
                           LinearLayout titlesLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.titlesLayout);
                           if (titlesLayout != null) {
                              id = R.id.uploadTextView;
                              if ((TextView)ViewBindings.findChildViewById(view, R.id.uploadTextView) != null) {
                                 // Only the root, noHistoryTv, recyclerView and titlesLayout are
                                 // kept. The other five views are just checked for presence, and
                                 // the root cast needs a LinearLayout.
                                 SpeedTestHistoryBinding speedTestHistoryBinding = new SpeedTestHistoryBinding((LinearLayout)view, noHistoryTv, recyclerView, titlesLayout);
                                 this.binding = speedTestHistoryBinding;
                                 LinearLayout root = this.getBinding().root;
                                 Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                 // This Kotlin null assertion throws if the root is null, so a
                                 // null view is never returned.
                                 return (View)root;
                              }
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
      ((ImageView)view.findViewById(R.id.back_arrow)).setOnClickListener(new NavClickListener(this, 1));
      NetworkDatabase database = NetworkDatabase.Companion.getInstance(this.requireContext());
      // A new DAO wrapper and view model are created on every onViewCreated call.
      SpeedHistoryDao speedHistoryDao = new SpeedHistoryDao(database.networkDao());
      NetworkViewModel viewModel = new NetworkViewModel(speedHistoryDao);
      SpeedTestHistoryListConsumer listConsumer = new SpeedTestHistoryListConsumer(this);
      // The coroutine is tied to the view model's scope, not to the fragment's view lifecycle.
      // EmptyCoroutineContext adds nothing to that scope's context, and CoroutineStart.DEFAULT
      // schedules the coroutine right away.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetAllNetworkDataContinuation.getAllNetworkData(viewModel, listConsumer, continuation));
   }
}
