/*
 * Shows a list of usage rows, loading them only while the app holds usage-stats access.
 * onCreateView builds a RecyclerView whose adapter is given the fragment's items list. Each
 * onResume checks the usage-stats app op: if access is missing it opens the usage access settings,
 * and if access is allowed it launches loadUsage on the main dispatcher. onPause cancels that job,
 * so a load runs only between a resume and the next pause.
 */
package com.pellezo.lte4g5g.onlymode.ui

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.DataUsageAdapter
import app.ui.BackClickListener
import app.ui.loadUsage
import com.pellezo.lte4g5g.onlymode.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import usage.UsageRow

class DataUsageFrag : Fragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: DataUsageAdapter
    /**
     * The adapter is built over this list instance, not a separate collection.
     */
    val items = ArrayList<UsageRow>()
    /** The usage access settings are opened once, so a user who comes back without granting stays. */
    var usageAccessAsked = false
    /**
     * Keeps the job from the latest resume so onPause can cancel it; it stays null until a resume
     * finds access allowed.
     */
    var loadJob: Job? = null

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frag_data_usage, container, false)

        view.findViewById<ImageView>(R.id.back_arrow).setOnClickListener(BackClickListener(this))

        recyclerView = view.findViewById(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = DataUsageAdapter(items)
        recyclerView.adapter = adapter

        return view
    }

    override fun onResume() {
        super.onResume()
        val appOps = requireContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing; any mode other than MODE_ALLOWED,
        // including the default mode, counts as no access.
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), requireContext().packageName
        )
        if (mode != AppOpsManager.MODE_ALLOWED) {
            // Coming back from the settings screen runs onResume again, which either loads, now
            // that access is allowed, or skips the settings launch because the flag is already
            // set.
            if (!usageAccessAsked) startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            usageAccessAsked = true
        } else {
            // Each resume that passes the check starts a load; onPause cancels it.
            val scope = CoroutineScope(Dispatchers.Main)
            loadJob = scope.launch { loadUsage(this@DataUsageFrag) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Does nothing if no load was started; cancellation takes effect at the coroutine's next
        // suspension point.
        loadJob?.cancel()
    }

}
