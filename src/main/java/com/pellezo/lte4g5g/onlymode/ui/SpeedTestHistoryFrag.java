package com.pellezo.lte4g5g.onlymode.ui;

import async.CoroutineLauncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.fragment.app.s_2;
import androidx.recyclerview.widget.RecyclerView;

import com.pellezo.lte4g5g.onlymode.R;
import com.pellezo.lte4g5g.onlymode.ui.speedtesthistory.NetworkDatabase;

import core.SpeedHistoryDao;

import bindings.SpeedTestHistoryBinding;

import app.history2.GetAllNetworkDataContinuation;
import app.history2.NetworkViewModel;

import app.ui.NavClickListener;
import app.ui.SpeedTestHistoryListConsumer;

import checks.NullChecks;

import viewutil.ViewLookup;

/**
 * This screen shows saved speed test results. C checks the layout and builds the binding. N reads
 * all stored entries and hands them to a list consumer.
 */
public final class SpeedTestHistoryFrag extends s_2 {
   public static final int $stable;
   public SpeedTestHistoryBinding binding;

   public final SpeedTestHistoryBinding getBinding() {
      SpeedTestHistoryBinding speedTestHistoryBinding = this.binding;
      if (speedTestHistoryBinding != null) {
         return speedTestHistoryBinding;
      } else {
         NullChecks.throwUninitialized("binding");
         throw null;
      }
   }

   @Override
   public final View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      NullChecks.checkParameter(inflater, "inflater");
      View view = m().inflate(R.layout.frag_speed_test_history, null, false);
      // id always holds the view being looked up. The title, back arrow and column header views
      // are checked only for presence; the binding keeps just noHistoryTv, recyclerView and
      // titlesLayout.
      int id = R.id.action_bar_title;
      if ((TextView)ViewLookup.findChild(view, R.id.action_bar_title) != null) {
         id = R.id.back_arrow;
         if ((ImageView)ViewLookup.findChild(view, R.id.back_arrow) != null) {
            id = R.id.dateTextView;
            if ((TextView)ViewLookup.findChild(view, R.id.dateTextView) != null) {
               id = R.id.downloadTextView;
               if ((TextView)ViewLookup.findChild(view, R.id.downloadTextView) != null) {
                  id = R.id.noHistoryTv;
                  TextView noHistoryTv = (TextView)ViewLookup.findChild(view, R.id.noHistoryTv);
                  if (noHistoryTv != null) {
                     id = R.id.pingTextView;
                     if ((TextView)ViewLookup.findChild(view, R.id.pingTextView) != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView)ViewLookup.findChild(view, R.id.recyclerView);
                        if (recyclerView != null) {
                           id = R.id.titlesLayout;
                           LinearLayout titlesLayout = (LinearLayout)ViewLookup.findChild(view, R.id.titlesLayout);
                           if (titlesLayout != null) {
                              id = R.id.uploadTextView;
                              if ((TextView)ViewLookup.findChild(view, R.id.uploadTextView) != null) {
                                 // The cast assumes the layout root is a LinearLayout. Any other
                                 // root type throws ClassCastException.
                                 SpeedTestHistoryBinding speedTestHistoryBinding = new SpeedTestHistoryBinding((LinearLayout)view, noHistoryTv, recyclerView, titlesLayout);
                                 this.binding = speedTestHistoryBinding;
                                 LinearLayout root = this.getBinding().root;
                                 NullChecks.checkExpression(root, "getRoot(...)");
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

      // This is reached only when a lookup returned null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void N(View view) {
      NullChecks.checkParameter(view, "view");
      ((ImageView)view.findViewById(R.id.back_arrow)).setOnClickListener((View.OnClickListener)(new NavClickListener(this, 1)));
      NetworkDatabase database = NetworkDatabase.Companion.getInstance(this.U());
      // A new DAO wrapper and view model are created on every N call.
      SpeedHistoryDao speedHistoryDao = new SpeedHistoryDao(database.speedHistoryDao());
      NetworkViewModel viewModel = new NetworkViewModel(speedHistoryDao);
      SpeedTestHistoryListConsumer listConsumer = new SpeedTestHistoryListConsumer(this);
      // Results from the view model's query reach SpeedTestHistoryListConsumer through the
      // continuation.
      CoroutineLauncher.launch(b0_2.k(viewModel), null, new GetAllNetworkDataContinuation(viewModel, listConsumer, null), 3);
   }

   static {
      $stable = 0;
   }
}
