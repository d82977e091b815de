/*
 * Shows carrier details for up to two SIM slots, plus a banner ad. onCreateView checks for every
 * required view and builds the binding. onViewCreated starts the banner load and wires the back
 * arrow. Reading subscriptions needs READ_PHONE_STATE: onResume loads at once if the permission is
 * held, otherwise asks once through a rationale dialog or the system prompt, and
 * onRequestPermissionsResult loads on a grant or offers the app settings on a denial.
 * loadSubscriptions fills the slot views from the active subscriptions, or shows service-state
 * text when there are none.
 */
package com.pellezo.lte4g5g.onlymode.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.telephony.ServiceState
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ads.AdManager
import app.binding.SimInfoBinding
import app.ui.DismissSimInfoDialogListener
import app.ui.OpenAppDetailsSettingsListener
import app.ui.NavClickListener
import app.ui.RequestPhoneStatePermissionListener
import com.pellezo.lte4g5g.onlymode.R

class SimInfoFrag : Fragment() {

    lateinit var binding: SimInfoBinding

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Request code matched in onRequestPermissionsResult; results with other codes are ignored
     * there.
     */
    val permissionRequestCode = 100

    /**
     * Set once the permission has been asked for, so the resume that follows the answer does not
     * ask again.
     */
    var permissionAsked = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frag_sim_info, container, false)

        // Every listed view must exist; the first missing one is reported
        var missingId = R.id.action_bar_title
        // Same early-exit pattern as the other screens: missingId names the view that failed, and
        // reaching the end of run means the throw below runs.
        run {
            // Checked for presence only; this view and the layouts and titles below are not kept
            // in the binding.
            ViewBindings.findChildViewById<TextView>(view, R.id.action_bar_title) ?: return@run
            missingId = R.id.adsFrame
            val adsFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adsFrame) ?: return@run
            missingId = R.id.back_arrow
            val backArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.back_arrow) ?: return@run
            missingId = R.id.sim1CarrierName
            val sim1CarrierName = ViewBindings.findChildViewById<TextView>(view, R.id.sim1CarrierName) ?: return@run
            missingId = R.id.sim1CountryCode
            val sim1CountryCode = ViewBindings.findChildViewById<TextView>(view, R.id.sim1CountryCode) ?: return@run
            missingId = R.id.sim1DisplayName
            val sim1DisplayName = ViewBindings.findChildViewById<TextView>(view, R.id.sim1DisplayName) ?: return@run
            missingId = R.id.sim1Layout
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.sim1Layout) ?: return@run
            missingId = R.id.sim1Mnc
            val sim1Mnc = ViewBindings.findChildViewById<TextView>(view, R.id.sim1Mnc) ?: return@run
            missingId = R.id.sim2CarrierName
            val sim2CarrierName = ViewBindings.findChildViewById<TextView>(view, R.id.sim2CarrierName) ?: return@run
            missingId = R.id.sim2CountryCode
            val sim2CountryCode = ViewBindings.findChildViewById<TextView>(view, R.id.sim2CountryCode) ?: return@run
            missingId = R.id.sim2DisplayName
            val sim2DisplayName = ViewBindings.findChildViewById<TextView>(view, R.id.sim2DisplayName) ?: return@run
            missingId = R.id.sim2Layout
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.sim2Layout) ?: return@run
            missingId = R.id.sim2Mnc
            val sim2Mnc = ViewBindings.findChildViewById<TextView>(view, R.id.sim2Mnc) ?: return@run
            missingId = R.id.tvSim1InfoTitle
            ViewBindings.findChildViewById<TextView>(view, R.id.tvSim1InfoTitle) ?: return@run
            missingId = R.id.tvSim2InfoTitle
            ViewBindings.findChildViewById<TextView>(view, R.id.tvSim2InfoTitle) ?: return@run

            binding = SimInfoBinding(
                view as LinearLayout,
                adsFrame,
                backArrow,
                sim1CarrierName,
                sim1CountryCode,
                sim1DisplayName,
                sim1Mnc,
                sim2CarrierName,
                sim2CountryCode,
                sim2DisplayName,
                sim2Mnc
            )

            // Returns the cast root; the layout's root must be a LinearLayout.
            return binding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adManager = AdManager.getInstance()
        // The banner is placed into adsFrame, so the binding must exist before this runs.
        adManager.loadBanner(requireContext(), requireActivity(), binding.adsFrame)

        binding.backArrow.setOnClickListener(NavClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // A granted permission loads on every resume, which refreshes the slot views whenever the
        // screen returns.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            loadSubscriptions()
        } else if (!permissionAsked) {
            // Set before asking, so neither the dialog nor the system prompt is shown again for
            // this fragment instance, even after a denial.
            permissionAsked = true
            // The rationale dialog is shown when the system reports that an explanation should
            // come first; otherwise the system prompt is requested directly.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                AlertDialog.Builder(requireContext())
                    .setTitle("Permission Needed")
                    .setCancelable(false)
                    .setMessage("This permission is required to display SIM information. Please allow it in the next prompt.")
                    .setPositiveButton("OK", RequestPhoneStatePermissionListener(this))
                    .setNegativeButton("Cancel", DismissSimInfoDialogListener)
                    .show()
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_PHONE_STATE), permissionRequestCode
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array, as with a cancelled request, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadSubscriptions()
            } else {
                // Not cancelable, so the dialog closes only through one of its two buttons.
                AlertDialog.Builder(requireContext())
                    .setTitle("Permission Denied")
                    .setCancelable(false)
                    .setMessage("Permission was denied. You can enable it manually in the app settings.")
                    .setPositiveButton("Go to Settings", OpenAppDetailsSettingsListener(this))
                    .setNegativeButton("Cancel", DismissSimInfoDialogListener)
                    .show()
            }
        }
    }

    fun loadSubscriptions() {
        val subscriptionManager =
            requireContext().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // May be null or empty, for example when no SIM is active; that case takes the fallback
        // branch.
        val subInfoList = subscriptionManager.activeSubscriptionInfoList

        // Fallback: with no subscription list, the carrier line shows the service state of two
        // per-subscription TelephonyManagers.
        if (subInfoList.isNullOrEmpty()) {
            val telephonyManager =
                requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            try {
                val sim1Manager =
                    telephonyManager.createForSubscriptionId(SubscriptionManager.getDefaultSubscriptionId())
                val sim2Manager =
                    telephonyManager.createForSubscriptionId(SubscriptionManager.getDefaultSubscriptionId() + 1)

                showServiceState(sim1Manager.serviceState, binding.sim1CarrierName)
                showServiceState(sim2Manager.serviceState, binding.sim2CarrierName)
            } catch (e: SecurityException) {
                binding.sim1CarrierName.text = "Carrier Name: Unknown"
                binding.sim2CarrierName.text = "Carrier Name: Unknown"
            }
        } else {
            // Rows are routed by simSlotIndex; slots other than 0 and 1 are ignored, and a slot
            // with no subscription keeps its layout text.
            subInfoList.forEach { subInfo ->
                when (subInfo.simSlotIndex) {
                    0 -> bindSimInfo(
                        subInfo,
                        binding.sim1CarrierName,
                        binding.sim1CountryCode,
                        binding.sim1DisplayName,
                        binding.sim1Mnc
                    )

                    1 -> bindSimInfo(
                        subInfo,
                        binding.sim2CarrierName,
                        binding.sim2CountryCode,
                        binding.sim2DisplayName,
                        binding.sim2Mnc
                    )
                }
            }
        }
    }

    /**
     * Writes one slot's four fields, using "Unknown" for a null carrier name, country code or
     * display name.
     */
    fun bindSimInfo(
        subInfo: SubscriptionInfo,
        carrierNameTV: TextView,
        countryCodeTV: TextView,
        displayNameTV: TextView,
        mncTV: TextView
    ) {
        carrierNameTV.text = "Carrier Name: ${subInfo.carrierName ?: "Unknown"}"
        // The ISO code is upper-cased, so "us" is shown as "US".
        countryCodeTV.text = "Country Code ISO: ${subInfo.countryIso?.uppercase() ?: "Unknown"}"
        displayNameTV.text = "Display Name: ${subInfo.displayName ?: "Unknown"}"
        // The MNC is printed as returned, with no Unknown fallback.
        mncTV.text = "MNC: ${subInfo.mnc}"
    }

    fun showServiceState(serviceState: ServiceState?, textView: TextView) {
        // Only out-of-service and emergency-only get their own text; in service, power off or a
        // null state all read Unknown.
        val text = when (serviceState?.state) {
            ServiceState.STATE_OUT_OF_SERVICE -> "Carrier Name: No Service"
            ServiceState.STATE_EMERGENCY_ONLY -> "Carrier Name: Emergency Calls Only"
            else -> "Carrier Name: Unknown"
        }
        textView.text = text
    }
}
