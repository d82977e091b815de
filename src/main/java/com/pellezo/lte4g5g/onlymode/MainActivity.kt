/*
 * Sets up the main screen and its navigation host, asks for an in-app review, checks for an
 * immediate Play update, gathers user consent, and schedules a daily notification. Update handling
 * runs across the lifecycle. onCreate starts an immediate update through activityResultLauncher.
 * onResume checks again and either resumes a running update, offers a restart snackbar, or
 * registers updateStateListener, which onPause unregisters. The nested worker posts to the channel
 * created in onCreate, so both must use the same channel ID. Back presses pop the navigation
 * stack, or show an exit dialog when nothing is left to pop.
 */
package com.pellezo.lte4g5g.onlymode

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.pellezo.lte4g5g.onlymode.databinding.ActivityMainBinding

import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import review.InstallStateListener
import review.ReviewFlowListener

import app.analytics.EventLogger

import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {

    /**
     * Assigned only in the last branch of onResume's async callback, so it can still be
     * uninitialized when onPause runs.
     */
    lateinit var updateStateListener: InstallStateListener

    /**
     * Set in onCreate and read in onResume, which relies on onCreate having run first in the
     * activity lifecycle.
     */
    lateinit var appUpdateManager: AppUpdateManager

    lateinit var appUpdateInfoTask: Task<AppUpdateInfo>

    @SuppressLint("MissingInflatedId", "LocalSuppress", "ResourceType")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        window.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.main_bg, null))
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventLogger.logEvent(
            this,"main_screen","MainActivity"
        )

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // A review request is made on every onCreate, and the finished task is handed to
        // ReviewFlowListener together with the manager and this activity.
        val manager = ReviewManagerFactory.create(this)
        var flow = manager.requestReviewFlow()
        flow.addOnCompleteListener(ReviewFlowListener(manager, this))

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The local val shadows the lateinit property, so the success lambda below captures this
        // instance directly rather than reading the property.
        val appUpdateManager = appUpdateManager

        // get app update info from task
        appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Nothing happens unless an update is available and the immediate type is allowed.
        // Flexible-only updates are not started here.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // start the update if one is available
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // The flow reports back through activityResultLauncher, whose callback does
                // nothing with the result.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }

        //retrieve consent on the app launch
        val consentInfo = UserMessagingPlatform.getConsentInformation(this)
        // Only the under-age tag is set, as false. No debug geography or test device settings are
        // given.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // The listener only logs. A null consentError means the form closed without an error, or
        // was never needed.
        val onConsentGatheringCompleteListener =
            ConsentForm.OnConsentFormDismissedListener { consentError ->

                // log and display error
                consentError?.let {
                    Log.e("ConsentError", "errorCode: ${it.errorCode}, message: ${it.message}")
                }
            }

        // call the gatherConsent method
        consentInfo.requestConsentInfoUpdate(
            this,
            params,
            {
                // The form is loaded and shown only when the refreshed consent info says one is
                // required. The empty failure callback means a failed info update shows nothing.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this@MainActivity,
                    onConsentGatheringCompleteListener
                )
            },
            { }
        )


        // Create a notification channel for the daily notifications
        val channel = NotificationChannel(
            "daily_notification_channel",
            "Daily Notification Channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Creating a channel whose ID already exists does not recreate it, so this runs safely on
        // every launch. The ID must match the one the worker uses.
        channel.description = "This channel sends daily notifications when mobile data is turned on."
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // Set up the WorkManager constraints for the daily notification
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Define the daily notification
        val dailyNotification = PeriodicWorkRequestBuilder<DailyNotificationWorker>(1,  TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()

        // Enqueue the daily notification
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "daily_notification",
            ExistingPeriodicWorkPolicy.KEEP,
            dailyNotification
        )

    }

    // Define the daily notification worker
    class DailyNotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        /**
         * The worker runs about once a day, and only with a connected network, because of the
         * constraints set in onCreate. Under the KEEP policy, a later launch does not replace an
         * existing schedule.
         */
        override fun doWork(): Result {
            // Create the intent for the notification
            val intent = Intent(applicationContext, MainActivity::class.java)
            // Request code 0 and FLAG_UPDATE_CURRENT mean every run reuses the same PendingIntent
            // that opens MainActivity.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Build the notification
            val notificationBuilder = NotificationCompat.Builder(applicationContext, "daily_notification_channel")
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle("Force 4G LTE Mode & Speed Test")
                .setContentText("Check your network speed and enhance your 4G experience!")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            // Show the notification
            val notificationManager = NotificationManagerCompat.from(applicationContext )
            // The POST_NOTIFICATIONS check returns success either way, so WorkManager does not
            // retry a run that showed nothing, and the next period still runs.
            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // TODO: Consider calling
                //    ActivityCompat#requestPermissions
                // here to request the missing permissions, and then overriding
                //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                //                                          int[] grantResults)
                // to handle the case where the user grants the permission. See the documentation
                // for ActivityCompat#requestPermissions for more details.
                return Result.success()
            }
            else{
                // The fixed ID 1 makes each day's notification replace the previous one if it is
                // still shown.
                notificationManager.notify(1, notificationBuilder.build())
                return Result.success()
            }
        }
    }

    /**
     * The snackbar stays until it is acted on or dismissed. RESTART calls completeUpdate on the
     * manager passed in, which installs the downloaded update.
     */
    fun showUpdateDownloadedSnackbar(appUpdateManager: AppUpdateManager) {
        val view = findViewById<View>(R.id.nav_host_fragment)

        // Create the Snackbar
        val snackbar = Snackbar.make(view, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)

        // Set the action button
        snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }

        val actionTextColor: Int = getResources().getColor(R.color.white)
        snackbar.setActionTextColor(actionTextColor)

        //Show the snackbar
        snackbar.show()
    }


    /**
     * Every back press fetches the nav controller again from the same fragment ID that onCreate
     * uses.
     */
    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController


        // The stack is popped only when there is a previous entry. At the start destination, the
        // exit dialog is shown instead.
        if (navController.currentDestination != null) {
            // Go back if there is a previous destination in the stack
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
                return
            }
        }

        // Otherwise show the exit confirmation dialog
        val dialog = Dialog(this@MainActivity)
        // The exit_dialog layout must contain MaterialButtons with IDs cancelBtn and exitBtn,
        // because findViewById results are cast without null checks.
        dialog.setContentView(R.layout.exit_dialog)
        val cancelBtn: MaterialButton = dialog.findViewById(R.id.cancelBtn)
        val exitBtn: MaterialButton = dialog.findViewById(R.id.exitBtn)
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        exitBtn.setOnClickListener {
            // finishAffinity closes this activity and all activities below it in the same task.
            finishAffinity()
        }
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = this.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // With integer division, a 1080 by 2400 screen gives a dialog of 6*1080/7 = 925 by
        // 4*2400/5 = 1920 pixels.
        dialog.window?.setLayout((6 * width) / 7, (4 * height) / 5)
        dialog.window?.setGravity(Gravity.CENTER_VERTICAL)
    }


    /**
     * The update info is fetched again on every resume, so an update started or downloaded while
     * the app was away is seen here.
     */
    override fun onResume() {
        super.onResume()
        // The update info is fetched again on every resume, so an update started or downloaded
        // while the app was away is seen here.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // An update already downloaded while the app was away is finished here by offering
                // the restart action.
                showUpdateDownloadedSnackbar(appUpdateManager)
            } else {
                // Listen for changes of the install state.
                val appUpdateManager = appUpdateManager
                // Each resume that reaches this branch creates a new listener and overwrites the
                // field, so onPause unregisters the most recent one.
                updateStateListener = InstallStateListener(this, appUpdateManager)
                appUpdateManager.registerListener(
                    updateStateListener
                )
            }
        }
    }

    // this will be used to unregister the listeners
    override fun onPause() {
        super.onPause()
        // The isInitialized guard avoids an UninitializedPropertyAccessException when no resume
        // has yet reached the branch that assigns the listener.
        if (this::updateStateListener.isInitialized) appUpdateManager.unregisterListener(
            updateStateListener
        )
    }

    /**
     * A property initializer registers the launcher while the activity is being constructed, which
     * is before it is started, as registerForActivityResult requires. The empty lambda ignores the
     * update flow's result code.
     */
    val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult())
    { }

    companion object {
        const val STATE_INIT: Int = 0
    }

}
