/*
 * Builds per-day mobile and Wi‑Fi traffic totals for the last 30 days from NetworkStatsManager on
 * the IO dispatcher, then fills the fragment's item list and refreshes its adapter. requireContext
 * throws if the fragment is detached when the work starts.
 */
package app.ui

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import com.pellezo.lte4g5g.onlymode.ui.DataUsageFrag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usage.UsageRow
import java.time.LocalDate
import java.time.ZoneId

// Coroutine load dữ liệu sử dụng mạng
suspend fun loadUsage(frag: DataUsageFrag) {
    // The rows are built off the calling thread, and the fragment's list is touched only after
    // withContext returns.
    val rows = withContext(Dispatchers.IO) {
        val stats =
            frag.requireContext().getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        val list = mutableListOf<UsageRow>()
        val today = LocalDate.now()
        // Offset 0 is today and offset 29 is 29 days back, so rows come newest first.
        repeat(30) { offset ->
            val day = today.minusDays(offset.toLong())
            // Bounds are local midnights in the system zone, so a day can span 23 or 25 hours
            // across a clock change.
            val start = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val end = day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

            var sum2g3g = 0L
            var sumWifi = 0L
            // One Bucket is reused for both queries because getNextBucket overwrites all its
            // fields.
            val bucket = NetworkStats.Bucket()

            // If a query fails, that day gets no row rather than one with a partial sum.
            try {
                val s1 = stats.querySummary(
                    ConnectivityManager.TYPE_MOBILE,
                    null,
                    start,
                    end
                )
                while (s1.hasNextBucket()) {
                    s1.getNextBucket(bucket)
                    // Received and sent bytes from every bucket in the summary are added into one
                    // total.
                    sum2g3g += bucket.rxBytes + bucket.txBytes
                }
                s1.close()
                val s2 = stats.querySummary(
                    ConnectivityManager.TYPE_WIFI,
                    null,
                    start,
                    end
                )
                while (s2.hasNextBucket()) {
                    s2.getNextBucket(bucket)
                    sumWifi += bucket.rxBytes + bucket.txBytes
                }
                s2.close()
            } catch (e: Exception) {
                e.printStackTrace()
                return@repeat
            }
            // Dividing by 1048576 (1024 × 1024) gives MiB, for example 3145728 bytes becomes 3.0.
            list += UsageRow(day.toString(), sum2g3g / 1048576.0, sumWifi / 1048576.0)
        }
        list
    }
    // The whole list is replaced at once, so notifyDataSetChanged refreshes every row.
    frag.items.clear()
    frag.items.addAll(rows)
    frag.adapter.notifyDataSetChanged()
}
