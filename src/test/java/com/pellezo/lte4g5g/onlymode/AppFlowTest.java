/*
 * Runs the app under Robolectric through the AppStart helpers and asserts on what a user or the
 * platform would observe. That covers welcome-screen visibility, started intents, nav
 * destinations, dialogs, snackbars, scheduled work, notifications, analytics event names and log
 * lines. Each test starts the process afresh through AppStart.launch(). end() resets the process
 * lifecycle after every test, so one test's AppOpenManager never receives another test's
 * foreground events. The update and ReviewFlowListener paths use the Play libraries' testing
 * managers, subclassed where a call must be recorded.
 */
package com.pellezo.lte4g5g.onlymode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.SharedPreferences;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.pellezo.lte4g5g.onlymode.ui.DataUsageFrag;
import com.pellezo.lte4g5g.onlymode.ui.HomeFrag;
import com.pellezo.lte4g5g.onlymode.ui.LteSettingsFrag;
import com.pellezo.lte4g5g.onlymode.ui.SignalStrengthFrag;
import com.pellezo.lte4g5g.onlymode.ui.SimInfoFrag;
import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag;
import com.pellezo.lte4g5g.onlymode.ui.SpeedTestHistoryFrag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import adsinit.InitializerListener;
import adsinit.MobileAdsInitializer;
import banner.BannerView;
import review.InstallStateListener;
import review.ReviewFlowListener;
import speedtest.LocalSpeedTestServer;

/** The app's start, welcome screen, main shell and home menu, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {
    @After
    public void end() {
        AppStart.end();
    }

    @Test
    public void startSetsUpAdsOnceAndWelcomeLeadsToHome() throws Exception {
        // The ad SDK is already initialized because the test's application ran onCreate before the
        // test started. Its listener is kept to show that a second onCreate leaves it alone.
        MobileAdsInitializer ads = MobileAdsInitializer.getInstance();
        InitializerListener listener = ads.settingManager.listener;
        assertTrue(ads.initialized);
        new MyApplication().onCreate();
        assertSame("a second start sets nothing up again", listener, ads.settingManager.listener);
        ActivityController<WelcomeActivity> welcome = AppStart.launch();

        WelcomeActivity activity = welcome.get();
        assertEquals(List.of("splash_screen"), AppStart.events());
        // At 6000 ms the Get Started button is still invisible. It appears, and the progress bar
        // goes away, only after the full 6500 ms that AppStart.home waits.
        AppStart.idle(6000);
        assertEquals(View.INVISIBLE, activity.getBinding().getStartedBtn.getVisibility());
        AppStart.idle(500);
        assertEquals(View.GONE, activity.getBinding().progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().getStartedBtn.getVisibility());

        // textView2 opens the privacy policy URL from resources as an ACTION_VIEW intent.
        activity.getBinding().textView2.performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), policy.getDataString());

        // Going through Get Started finishes the welcome activity, lands on the home destination
        // and logs main_screen.
        MainActivity main = AppStart.home(welcome).get();
        assertTrue(activity.isFinishing());
        assertEquals(R.id.homeFrag, AppStart.nav(main).getCurrentDestination().getId());
        assertTrue(AppStart.events().contains("main_screen"));
    }

    @Test
    public void mainScreenSchedulesTheDailyNotificationAndGathersConsent() throws Exception {
        MainActivity main = AppStart.home(AppStart.launch()).get();
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("daily_notification_channel"));
        // The unique work named "daily_notification" holds exactly one entry, still ENQUEUED, so
        // the main screen scheduled it once.
        List<WorkInfo> work = WorkManager.getInstance(main).getWorkInfosForUniqueWork("daily_notification").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // The main screen's consent request leaves the status at NOT_REQUIRED.
        assertEquals(ConsentInformation.NOT_REQUIRED, UserMessagingPlatform.getConsentInformation(main).getConsentStatus());
    }

    @Test
    public void downloadedUpdateOffersRestart() {
        MainActivity main = AppStart.home(AppStart.launch()).get();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(main);
        updates.registerListener(new InstallStateListener(main, updates));
        // A flexible update is accepted and starts downloading. No snackbar exists until the
        // download completes.
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, main, 0);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        assertNull(snackbar(main.getWindow().getDecorView()));
        updates.downloadCompletes();
        // Waiting 500 ms lets the completion callback post the snackbar. Its RESTART action
        // completes the update, which the testing manager reports as the install splash screen
        // being visible.
        AppStart.idle(500);
        View bar = snackbar(main.getWindow().getDecorView());
        assertNotNull(bar);
        TextView action = bar.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", action.getText().toString());
        action.performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void updateLeftRunningIsResumedOnResume() {
        ActivityController<MainActivity> controller = AppStart.home(AppStart.launch());
        MainActivity main = controller.get();
        List<Integer> flows = new ArrayList<>();
        // Only the launcher-and-options overload is recorded. The flow started just below goes
        // through the activity overload, so the single expected entry must come from the activity
        // itself on resume.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(main) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
                flows.add(options.appUpdateType());
                return true;
            }
        };
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), AppUpdateType.IMMEDIATE, main, 0);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        // The running immediate update is handed to the activity before pause and resume, so
        // onResume starts the flow again with IMMEDIATE. idle(0) lets the update-info task deliver
        // its result.
        main.appUpdateManager = updates;
        controller.pause().resume();
        AppStart.idle(0);
        assertEquals(List.of(AppUpdateType.IMMEDIATE), flows);
    }

    @Test
    public void backAtHomeAsksBeforeExitingAndPopsElsewhere() {
        ActivityController<MainActivity> controller = AppStart.home(AppStart.launch());
        MainActivity main = controller.get();
        // Away from home, back pops to homeFrag without showing a dialog.
        AppStart.nav(main).navigate(R.id.lteSettingsFrag);
        main.onBackPressed();
        assertEquals(R.id.homeFrag, AppStart.nav(main).getCurrentDestination().getId());

        // At home, back shows an exit dialog. Cancel closes it and keeps the activity, while exit
        // finishes the activity.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void reviewFlowIsLaunchedWithTheReviewInfoReceived() {
        MainActivity main = AppStart.home(AppStart.launch()).get();
        List<ReviewInfo> launched = new ArrayList<>();
        FakeReviewManager reviews = new FakeReviewManager(main) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched.add(info);
                return super.launchReviewFlow(activity, info);
            }
        };
        // The testing manager's requestReviewFlow task completes with a ReviewInfo, and onComplete
        // must pass that same object to launchReviewFlow.
        Task<ReviewInfo> request = reviews.requestReviewFlow();
        new ReviewFlowListener(reviews, main).onComplete(request);
        assertEquals(List.of(request.getResult()), launched);
    }

    @Test
    public void homeButtonsLogShowTheInterstitialAndOpenTheirScreens() throws Exception {
        LocalSpeedTestServer server = LocalSpeedTestServer.start();
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        // Usage access is denied, so the data usage screen takes its path of starting the usage
        // access settings rather than reading stats.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), AppStart.PACKAGE, AppOpsManager.MODE_IGNORED);
        MainActivity main = AppStart.home(AppStart.launch()).get();
        HomeFrag home = (HomeFrag) AppStart.screen(main);
        FrameLayout ads = home.getBinding().adsFrame;
        // The home screen's ad frame holds a BannerView whose text reads "Ad".
        assertEquals("Ad", ((BannerView) ads.getChildAt(0)).getText().toString());

        // Each row holds the button id, the screen class it should open and the analytics event it
        // should log.
        Object[][] buttons = {{R.id.lteSettingBtn, LteSettingsFrag.class, "setting_btn"},
                {R.id.simInfoBtn, SimInfoFrag.class, "siminfo_btn"}, {R.id.dateUsageBtn, DataUsageFrag.class, "datausage_btn"},
                {R.id.signalStrengthBtn, SignalStrengthFrag.class, "signalstrength_btn"},
                {R.id.speedTestBtn, SpeedTestFrag.class, "speedtest_btn"},
                {R.id.speedTestHistoryBtn, SpeedTestHistoryFrag.class, "history_btn"}};
        for (Object[] button : buttons) {
            AppStart.idle(1000); // an interstitial is loaded by now: it is shown and closed first
            AppStart.events().clear();
            AppStart.screen(main).requireView().findViewById((Integer) button[0]).performClick();
            assertEquals(button[1], AppStart.screen(main).getClass());
            AppStart.nav(main).popBackStack();
            assertEquals(HomeFrag.class, AppStart.screen(main).getClass());
            // Events are cleared before each click, so the list holds just the button's event and
            // the home_frag event logged on returning home.
            assertEquals(List.of(button[2], "home_frag"), AppStart.events());
        }
        server.stop();
    }

    @Test
    public void appOpenAdShowsOnceEachTimeTheAppComesToTheForegroundForTheBasicPlanOnly() {
        SharedPreferences plan = RuntimeEnvironment.getApplication().getSharedPreferences("package", 0);
        // A "premium" value under the "package" key of the "package" preferences keeps app-open
        // ads from showing. With the key removed, the basic plan shows them.
        plan.edit().putString("package", "premium").commit();
        AppStart.launch();
        AppStart.idle(5000);
        assertEquals(0, appOpenAdsShown());
        // end() drops this run's main screen and process lifecycle before the app starts again.
        AppStart.end();

        plan.edit().remove("package").commit();
        ActivityController<WelcomeActivity> welcome = AppStart.launch();
        AppStart.idle(1000);
        // One ad shows within a second of coming to the foreground. No second one follows while
        // the app stays there, none shows while it is stopped, and one more shows after start and
        // resume.
        assertEquals("shown when the app came to the foreground", 1, appOpenAdsShown());
        AppStart.idle(5000);
        assertEquals("none after it was closed", 1, appOpenAdsShown());
        welcome.pause().stop();
        AppStart.idle(5000);
        assertEquals("none in the background", 1, appOpenAdsShown());
        welcome.start().resume();
        AppStart.idle(5000);
        assertEquals("one again back in the foreground", 2, appOpenAdsShown());
    }

    @Test
    public void appOpenAdLoadedAfterTheWelcomeScreenIsGoneShowsOnTheMainScreen() {
        ActivityController<WelcomeActivity> welcome = AppStart.launch();
        // The main screen is up before the welcome screen is destroyed, so an ad that finishes
        // loading afterwards is shown there.
        Robolectric.buildActivity(MainActivity.class).setup();
        welcome.pause().stop().destroy();
        AppStart.idle(1000);
        assertEquals(1, appOpenAdsShown());
    }

    private static long appOpenAdsShown() {
        // Counts the "Will show ad." lines logged under the AppOpenManager tag, reading every log
        // line ShadowLog has kept for the test.
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(log -> log.msg.equals("Will show ad.")).count();
    }

    @Test
    public void dailyWorkerNotifiesOnlyWithPermission() {
        Application app = RuntimeEnvironment.getApplication();
        // The parameters give the worker empty input and a direct executor, and doWork is called
        // synchronously below.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Without POST_NOTIFICATIONS the worker still reports success but posts nothing. Once the
        // permission is granted it posts notification id 1 with the app's title.
        assertEquals(ListenableWorker.Result.success(), new MainActivity.DailyNotificationWorker(app, parameters).doWork());
        assertEquals(0, shadowOf(notifications).size());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(ListenableWorker.Result.success(), new MainActivity.DailyNotificationWorker(app, parameters).doWork());
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals("Force 4G LTE Mode & Speed Test", shadowOf(posted).getContentTitle().toString());
    }

    /**
     * Searches the view tree depth-first for the first Snackbar layout and returns null when none
     * is shown.
     */
    private static View snackbar(View view) {
        if (view instanceof Snackbar.SnackbarLayout) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = snackbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
