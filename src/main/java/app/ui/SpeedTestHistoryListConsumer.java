/*
 * Shows stored speed test results. It is a Kotlin Function1 returning Unit, so Kotlin code can
 * pass it as an observer or a lambda.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellezo.lte4g5g.onlymode.ui.SpeedTestHistoryFrag;

import java.util.List;

import app.history.SpeedTestHistoryAdapter;
import app.history2.NetworkData;
import bindings.SpeedTestHistoryBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the stored results, or only the "no history" text when there are none. */
public final class SpeedTestHistoryListConsumer implements Function1<List<NetworkData>, Unit> {
    public final SpeedTestHistoryFrag fragment;

    public SpeedTestHistoryListConsumer(SpeedTestHistoryFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(List<NetworkData> list) {
        SpeedTestHistoryBinding binding = this.fragment.getBinding();
        // An empty list hides the column titles and the list and shows only the "no history" text.
        if (list.isEmpty()) {
            binding.noHistoryTv.setVisibility(View.VISIBLE);
            binding.titlesLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            // A non-empty list gets a fresh LinearLayoutManager and adapter on every call. Each
            // new delivery replaces the whole list and changes no visibility.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.requireContext()));
            binding.recyclerView.setAdapter(new SpeedTestHistoryAdapter(list));
        }
        return Unit.INSTANCE;
    }
}
