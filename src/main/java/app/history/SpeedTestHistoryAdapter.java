/*
 * Shows speed-test history in a RecyclerView, with one speed_test_history_item row per NetworkData
 * entry. Each row shows the entry's date, ping, download and upload values as stored. Each holder
 * looks up its four text views once when created, so binding only assigns text. The list is kept
 * by reference, so adding or removing entries needs an adapter notification from the caller.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellezo.lte4g5g.onlymode.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.history2.NetworkData;

public final class SpeedTestHistoryAdapter extends RecyclerView.Adapter {
    public final List<NetworkData> historyList;

    public SpeedTestHistoryAdapter(List<NetworkData> list) {
        // A null list fails here with an exception that names dataList.
        Intrinsics.checkNotNullParameter(list, "dataList");
        this.historyList = list;
    }

    @Override
    public int getItemCount() {
        return this.historyList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds each row to the parent itself, while the
        // parent's layout params still apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.speed_test_history_item, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new SpeedTestViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SpeedTestViewHolder speedTestViewHolder = (SpeedTestViewHolder) holder;
        // The position comes from RecyclerView and stays below getItemCount, which is the list
        // size at layout time.
        NetworkData networkData = this.historyList.get(i);
        speedTestViewHolder.dateText.setText(networkData.date);
        speedTestViewHolder.pingText.setText(networkData.ping);
        speedTestViewHolder.downloadText.setText(networkData.downloadSpeed);
        speedTestViewHolder.uploadText.setText(networkData.uploadSpeed);
    }

    public final class SpeedTestViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView pingText;
        public final TextView downloadText;
        public final TextView uploadText;

        public SpeedTestViewHolder(View view) {
            super(view);
            // A layout lacking any of the four ids fails here with a null-check exception rather
            // than at bind time.
            View findViewById = view.findViewById(R.id.dateTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.dateText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.pingTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.pingText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.downloadTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.downloadText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.uploadTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
            this.uploadText = (TextView) findViewById4;
        }
    }
}
