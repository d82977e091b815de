/*
 * Backs the speed test screen. onCreateView inflates the layout, checks that every required child
 * view exists and packs the used ones into a binding; onViewCreated then labels the active
 * network's transport and attaches the back and start click listeners. Each onResume creates a
 * fresh SpeedTestState and starts it. Results reach showMetric, which adjusts the value and posts
 * a gauge animation to the UI thread. The binding is set only in onCreateView, so no code that
 * reads it may run before that.
 */
package com.pellezo.lte4g5g.onlymode.ui

import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.pellezo.lte4g5g.onlymode.R
import com.pellezo.lte4g5g.onlymode.ui.speedtesthistory.NetworkDatabase

import app.speed.SpeedHistoryDao

import java.text.DecimalFormat

import app.databinding.SpeedTestBinding

import app.ui.AnimateGaugeRunnable
import app.ui.NavClickListener
import app.ui.SpeedTestStartClickListener

import app.history2.NetworkViewModel

import net.dalvetix.SpeedTestState

class SpeedTestFrag : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SpeedTestBinding
    /**
     * Replaced by a newly started instance on every onResume.
     */
    @JvmField var speedTestThread: SpeedTestState? = null
    /**
     * Both arrays hold nine entries, so the same index lines up a progress step with an angle; for
     * example, index 6 pairs 50 with 200F.
     */
    @JvmField val progressSteps = intArrayOf(0, 5, 10, 15, 20, 30, 50, 75, 100)
    @JvmField val needleAngles = floatArrayOf(0F, 30F, 60F, 90F, 130F, 170F, 200F, 230F, 260F)
    @JvmField var viewModel: NetworkViewModel? = null
    @JvmField var excludedServers = HashSet<String>()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.frag_speed_test,
            container, false
        )
        // Looks up a required child view and fails with the resource name of the first missing one
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )
        // Views whose result is discarded are still looked up, so a layout without them fails here
        // with the missing resource name.
        requireChild<TextView>(R.id.action_bar_title)
        val backArrow = requireChild<ImageView>(R.id.back_arrow)
        val downloadTv = requireChild<TextView>(R.id.downloadTv)
        requireChild<ImageView>(R.id.imageView2)
        requireChild<ImageView>(R.id.imageView4)
        requireChild<ImageView>(R.id.imageView5)
        requireChild<ImageView>(R.id.imageView6)
        val letsGoBtn = requireChild<TextView>(R.id.letsGoBtn)
        val needleIv = requireChild<ImageView>(R.id.needleIv)
        val networkTypeTv = requireChild<TextView>(R.id.networkTypeTv)
        val pingTv = requireChild<TextView>(R.id.pingTv)
        val statusTv = requireChild<TextView>(R.id.statusTv)
        requireChild<TextView>(R.id.textView5)
        requireChild<TextView>(R.id.textView6)
        requireChild<TextView>(R.id.textView7)
        requireChild<TextView>(R.id.textView9)
        val uploadTv = requireChild<TextView>(R.id.uploadTv)
        // Assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException.
        val layout = root as LinearLayout
        binding = SpeedTestBinding(
            layout,
            backArrow,
            downloadTv,
            letsGoBtn,
            needleIv,
            networkTypeTv,
            pingTv,
            statusTv,
            uploadTv
        )
        return layout
    }


    override fun onResume() {
        super.onResume()
        // A new instance is built on each resume instead of reusing speedTestThread.
        val speedTestState = SpeedTestState()
        speedTestState.start()
        speedTestThread = speedTestState
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backArrow.setOnClickListener(NavClickListener(this, 1))
        val networkDao = NetworkDatabase.getInstance(requireContext()).networkDao()
        // The view model is constructed directly from the DAO, so each call to onViewCreated
        // creates a new one.
        viewModel = NetworkViewModel(SpeedHistoryDao(networkDao))
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // If there is no active network or its capabilities are null, networkTypeTv keeps whatever
        // text the layout gave it.
        if (activeNetwork != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (capabilities != null) {
                // The first matching branch wins. A network that reports both Wi-Fi and cellular
                // transports is shown as "WiFi".
                val networkType = when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "Bluetooth"
                    else -> "Unknown"
                }
                binding.networkTypeTv.text = networkType
            }
        }
        // Prints at most two fraction digits and drops trailing zeros, so 3.14159 becomes "3.14"
        // and 5.0 becomes "5".
        val decimalFormat = DecimalFormat("#.##")
        binding.letsGoBtn.setOnClickListener(SpeedTestStartClickListener(this, decimalFormat))
    }

    // Normalizes the value for the given metric type and animates the gauge on the UI thread
    fun showMetric(value: Double, type: String) {
        var gaugeValue = 0.0
        // Only "upload", "download" and "ping" set a value; any other type leaves gaugeValue at 0.0.
        when (type) {
            "upload", "download" -> gaugeValue = value
            "ping" -> {
                // Ping values below 1.0 are multiplied by 100, so 0.25 becomes 25.0; values of 1.0
                // or more, such as 42.0, pass through unchanged.
                if (value < 1.0) {
                    gaugeValue = value * 100
                }else gaugeValue=value
            }
        }
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        requireActivity().runOnUiThread(
            AnimateGaugeRunnable(
                type,
                gaugeValue,
                this
            )
        )

    }


    // Distance in meters to the latitude/longitude held in the list, or null if either is missing
    fun computeDistance(latitude: Double, longitude: Double, list: List<String>?): Double? {
        val location = Location("Source")
        location.latitude = latitude
        location.longitude = longitude
        val location2 = Location("Destination")
        // Each step yields null when the list is null or the index is absent, which short-circuits
        // the chain. A non-numeric string throws NumberFormatException. For ["10.0","20.0"], the
        // destination becomes lat 10.0 and lon 20.0, and the Float distance is widened to Double.
        return list?.let {
            it.getOrNull(
                0
            )?.toDouble()
        }?.let {
            location2.latitude = it
            list?.getOrNull(
                1
            )?.toDouble()
        }?.let {
            location2.longitude = it
            location.distanceTo(
                location2
            ).toDouble()
        }
    }

    companion object {
        const val defaultCode = 0
    }

}
