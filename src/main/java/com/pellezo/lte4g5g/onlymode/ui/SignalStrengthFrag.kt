/*
 * Shows a signal-strength gauge whose needle turns toward the current cell signal level.
 * onCreateView looks up the required views and builds the binding, failing fast if any is missing.
 * onViewCreated then registers signalListener with the TelephonyManager, and onDestroyView
 * unregisters it, so callbacks only arrive while the binding exists. Each callback converts the
 * reading to dBm, maps it to a percentage and then to a needle angle by linear interpolation, and
 * animates the needle there.
 */
package com.pellezo.lte4g5g.onlymode.ui

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.NavClickListener
import app.ui.SignalAnimListener
import app.binding.SignalStrengthBinding
import com.pellezo.lte4g5g.onlymode.R

class SignalStrengthFrag : Fragment() {

    lateinit var binding: SignalStrengthBinding
    lateinit var telephonyManager: TelephonyManager
    /**
     * Gauge breakpoints in percent, paired by index with needleAngles; the two arrays must stay
     * the same length and both ascending.
     */
    val percentLevels = intArrayOf(0, 5, 10, 15, 20, 30, 50, 75, 100)
    /**
     * Needle angle in degrees for the matching percentLevels entry; for example, 30% sits at 130
     * degrees.
     */
    val needleAngles = floatArrayOf(0f, 30f, 60f, 90f, 130f, 170f, 200f, 230f, 260f)

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frag_signal_strength, container, false)

        // Every listed view must exist; the first missing one is reported
        var missingId = R.id.action_bar_title
        // Each lookup that returns null leaves the run block early with missingId still naming
        // that view, so control falls through to the throw below.
        run {
            ViewBindings.findChildViewById<TextView>(view, R.id.action_bar_title) ?: return@run
            missingId = R.id.back_arrow
            val backArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.back_arrow) ?: return@run
            missingId = R.id.needleIv
            val needleIv = ViewBindings.findChildViewById<ImageView>(view, R.id.needleIv) ?: return@run
            missingId = R.id.needleIv2
            val needleIv2 = ViewBindings.findChildViewById<ImageView>(view, R.id.needleIv2) ?: return@run
            missingId = R.id.strengthTv
            val strengthTv = ViewBindings.findChildViewById<TextView>(view, R.id.strengthTv) ?: return@run
            missingId = R.id.strengthTv2
            val strengthTv2 = ViewBindings.findChildViewById<TextView>(view, R.id.strengthTv2) ?: return@run

            // The root cast means the layout's root must be a LinearLayout, otherwise this throws
            // ClassCastException.
            binding = SignalStrengthBinding(
                view as LinearLayout,
                backArrow,
                needleIv,
                needleIv2,
                strengthTv,
                strengthTv2
            )

            return binding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Before Q, the GSM level is converted with level * 2 - 113, e.g. 31 gives -51 dBm. -1 and 99
     * (unknown) mean no reading and map to -110, the same floor used when the Q path yields null.
     */
    fun extractDbm(strength: SignalStrength): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Only the first CellSignalStrength is read; an empty list gives null and falls back to
        // the -110 floor.
        strength.getCellSignalStrengths().let { it.firstOrNull() }
            ?.let { it.dbm } ?: -110
    } else {
        when (val level = strength.gsmSignalStrength) {
            -1, 99 -> -110 // No signal data
            else -> level * 2 - 113
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing LISTEN_NONE unregisters the listener; this relies on onViewCreated having set
        // telephonyManager first.
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backArrow.setOnClickListener(NavClickListener(this, 1))

        telephonyManager =
            requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Registers after the binding exists, because the callback reads binding.needleIv.
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }

    val signalListener = object : PhoneStateListener() {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            super.onSignalStrengthsChanged(signalStrength)

            val dbm = extractDbm(signalStrength)
            val clampedDbm = dbm.coerceIn(-110, -30)
            // The range -110..-30 dBm spans 80 dB; for example, -90 dBm gives 20 / 80 * 100 = 25%.
            val strengthPercent = (clampedDbm + 110).toFloat() / 80 * 100
            var rotation: Float? = null

            // Checks each adjacent pair of breakpoints as one segment; 9 breakpoints give 8
            // segments.
            for (i in 0 until percentLevels.size - 1) {
                val fromPercent = percentLevels[i].toFloat()
                val toPercent = percentLevels[i + 1].toFloat()

                val fromAngle = needleAngles[i]
                val toAngle = needleAngles[i + 1]

                // Ends are inclusive and the loop breaks at the first hit, so a boundary value
                // uses the lower segment: 50% matches 30..50 and gives 200 degrees.
                if (strengthPercent in fromPercent..toPercent) {
                    val progress = (strengthPercent - fromPercent) / (toPercent - fromPercent)
                    // Linear interpolation inside the segment: 25% lies halfway through 20..30, so
                    // the rotation is 130 + 0.5 * 40 = 150 degrees.
                    rotation = (toAngle - fromAngle) * progress + fromAngle
                    break
                }
            }
            // Fallback when no segment matched.
            if (rotation == null) rotation = needleAngles.last()

            // Animates from the needle's current rotation over one second; the listener gets the
            // raw, unclamped dBm.
            ValueAnimator.ofFloat(binding.needleIv.rotation, rotation).apply {
                addUpdateListener(SignalAnimListener(this@SignalStrengthFrag, dbm))
                duration = 1000
                start()
            }
        }
    }

}
