/*
 * Feeds a RecyclerView with one row per UsageRow, inflating data_usage_item for each holder and
 * filling its date, mobile and Wi-Fi text views. Each holder caches its three views when it is
 * created, so binding only sets text. The list is held by reference, so a caller that changes it
 * must notify the adapter itself.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellezo.lte4g5g.onlymode.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import usage.UsageRow;

public final class DataUsageAdapter extends RecyclerView.Adapter {
    public final List<UsageRow> usageList;

    public DataUsageAdapter(List<UsageRow> list) {
        Intrinsics.checkNotNullParameter(list, "usageList");
        this.usageList = list;
    }

    @Override
    public int getItemCount() {
        return this.usageList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating with attachToRoot set to false lets RecyclerView attach the row itself while
        // the parent's layout params still apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_usage_item, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new DataUsageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DataUsageViewHolder dataUsageViewHolder = (DataUsageViewHolder) holder;
        // The position comes from RecyclerView and stays below getItemCount, which is the current
        // list size.
        UsageRow usageRow = this.usageList.get(i);
        dataUsageViewHolder.dateText.setText(usageRow.date);
        TextView mobileDataText = dataUsageViewHolder.mobileDataText;
        // Values are formatted to two decimals in the default locale, so 3.5 shows as " 3.50 MB"
        // and a comma may replace the point; only the mobile value gets the leading space.
        String format = String.format(" %.2f MB", Arrays.copyOf(new Object[]{Double.valueOf(usageRow.mobileData)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        mobileDataText.setText(format);
        TextView wifiDataText = dataUsageViewHolder.wifiDataText;
        String format2 = String.format("%.2f MB", Arrays.copyOf(new Object[]{Double.valueOf(usageRow.wifiData)}, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
        wifiDataText.setText(format2);
    }

    public final class DataUsageViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView mobileDataText;
        public final TextView wifiDataText;

        /**
         * A layout missing any of the three ids fails here with a null-check exception rather than
         * later at bind time.
         */
        public DataUsageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.dateTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.dateText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.mobileDataTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.mobileDataText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.wifiDataTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.wifiDataText = (TextView) findViewById3;
        }
    }
}
