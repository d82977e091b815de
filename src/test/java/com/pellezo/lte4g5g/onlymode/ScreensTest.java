/*
 * Opens the informational screens through AppStart.open() and checks what each one shows or
 * starts. The conditions are set on Robolectric's shadows before opening: permissions,
 * subscriptions, usage access, a netstats binder and a signal callback. open() starts the app
 * lazily and keeps the main activity in AppStart.main, which the tests read for started intents.
 * end() clears it after each test.
 */
package com.pellezo.lte4g5g.onlymode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellezo.lte4g5g.onlymode.ui.DataUsageFrag;
import com.pellezo.lte4g5g.onlymode.ui.SignalStrengthFrag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

/** LTE settings, SIM info, data usage and signal strength, each opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void end() {
        AppStart.end();
    }

    /**
     * Returns the text of a view in the screen; the id must name a TextView or the cast fails.
     */
    private String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void lteRowsOpenTheirRadioScreensAndBackReturnsHome() {
        Fragment lte = AppStart.open(R.id.lteSettingsFrag);
        int[] rows = {R.id.m1, R.id.m2, R.id.m3, R.id.m4};
        String[] targets = {"com.android.phone.settings.RadioInfo", "com.android.settings.RadioInfo",
                "com.android.settings.Settings$RadioInfoActivity", "com.android.settings.Settings$TestingSettingsActivity"};
        // Each of the four rows starts an explicit activity with its own RadioInfo or testing
        // settings class.
        for (int i = 0; i < rows.length; i++) {
            lte.requireView().findViewById(rows[i]).performClick();
            assertEquals(targets[i], shadowOf(AppStart.main).getNextStartedActivity().getComponent().getClassName());
        }
        // With activity checking on, starting an activity the package manager cannot resolve
        // fails, and the screen answers with a toast instead.
        shadowOf(AppStart.main.getApplication()).checkActivities(true);
        lte.requireView().findViewById(R.id.m1).performClick();
        assertEquals("This screen is not available on this device.", ShadowToast.getTextOfLatestToast());

        // The back arrow pops to the home destination.
        lte.requireView().findViewById(R.id.back_arrow).performClick();
        assertEquals(R.id.homeFrag, AppStart.nav(AppStart.main).getCurrentDestination().getId());
    }

    @Test
    public void simInfoShowsBothSlotsWhenAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SubscriptionManager subscriptions = RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class);
        // READ_PHONE_STATE is granted first so the screen may read the two active subscriptions.
        // The subscriptions in slots 0 and 1 fill the SIM 1 and SIM 2 fields.
        shadowOf(subscriptions).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Alpha").setCountryIso("de")
                        .setDisplayName("Work").setMnc("02").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setCarrierName("Beta").setCountryIso("fr")
                        .setDisplayName("Home").setMnc("10").buildSubscriptionInfo());
        Fragment sim = AppStart.open(R.id.simInfoFrag);
        assertEquals("Carrier Name: Alpha", text(sim, R.id.sim1CarrierName));
        // The country code is upper-cased, so "de" becomes "DE", and the MNC "02" is shown as 2.
        assertEquals("Country Code ISO: DE", text(sim, R.id.sim1CountryCode));
        assertEquals("Display Name: Work", text(sim, R.id.sim1DisplayName));
        assertEquals("MNC: 2", text(sim, R.id.sim1Mnc));
        assertEquals("Carrier Name: Beta", text(sim, R.id.sim2CarrierName));
        assertEquals("Display Name: Home", text(sim, R.id.sim2DisplayName));
    }

    @Test
    public void simInfoExplainsAsksAndSendsADeniedUserToSettings() {
        // With a rationale due, opening the screen shows an explanation dialog first. Its positive
        // button requests the permission.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        ActivityController<MainActivity> main = AppStart.startMain();
        AppStart.open(R.id.simInfoFrag);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(0);
        int request = shadowOf(AppStart.main).getLastRequestedPermission().requestCode;
        // The denial is delivered straight to the activity with the request code the screen used,
        // and the activity then shows a second dialog.
        AppStart.main.onRequestPermissionsResult(request, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog denied = (AlertDialog) ShadowDialog.getLatestDialog();
        // Resuming after the answer must not prompt again, so the latest dialog stays the denial
        // one. Its positive button opens this app's details settings.
        main.pause().resume();
        assertSame("no new prompt when the screen resumes after the answer", denied, ShadowDialog.getLatestDialog());
        denied.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle(0);
        Intent settings = shadowOf(AppStart.main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + AppStart.PACKAGE, settings.getDataString());
    }

    @Test
    public void dataUsageWithoutAccessOpensUsageAccessSettings() {
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        // Usage stats access is set to ignored for this uid and package, so opening data usage
        // starts the usage access settings instead of loading stats.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), AppStart.PACKAGE, AppOpsManager.MODE_IGNORED);
        ActivityController<MainActivity> main = AppStart.startMain();
        AppStart.open(R.id.dataUsageFrag);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(AppStart.main).getNextStartedActivity().getAction());
        // Resuming without access granted starts no second settings activity, so the screen stays
        // where it is.
        main.pause().resume();
        assertNull("back without access: the screen stays", shadowOf(AppStart.main).getNextStartedActivity());
    }

    @Test
    public void dataUsageListsThirtyDaysOfMobileAndWifi() throws Exception {
        // The netstats binder is replaced with the proxy below, so the screen's queries get the
        // same totals for every day.
        ShadowServiceManager.addBinderService("netstats", INetworkStatsService.class, fakeNetworkStats());
        DataUsageFrag usage = (DataUsageFrag) AppStart.open(R.id.dataUsageFrag);
        assertNull(shadowOf(AppStart.main).getNextStartedActivity());
        // Loading happens off the main thread. The sleep lets it work and idle(0) delivers its
        // posted results, for up to 500 rounds of 10 ms, until thirty days are listed.
        for (int i = 0; i < 500 && usage.getItems().size() < 30; i++) {
            Thread.sleep(10);
            AppStart.idle(0);
        }
        RecyclerView list = usage.recyclerView;
        assertEquals(30, list.getAdapter().getItemCount());
        // Measuring and laying out the list creates the view holders, so position 0 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Row 0 is today. Mobile shows 5.00 MB with a leading space and Wi-Fi shows 1.50 MB.
        assertEquals(java.time.LocalDate.now().toString(), ((TextView) first.itemView.findViewById(R.id.dateTextView)).getText().toString());
        assertEquals(String.format(" %.2f MB", 5.0), ((TextView) first.itemView.findViewById(R.id.mobileDataTextView)).getText().toString());
        assertEquals(String.format("%.2f MB", 1.5), ((TextView) first.itemView.findViewById(R.id.wifiDataTextView)).getText().toString());
    }

    @Test
    public void signalChangeMovesBothNeedlesAndShowsDbm() {
        SignalStrengthFrag signal = (SignalStrengthFrag) AppStart.open(R.id.signalStrengthFrag);
        // The second argument, -70, is the RSRP that appears as -70 dBm. One callback drives both
        // needles and both labels.
        CellSignalStrengthLte lte = new CellSignalStrengthLte(-60, -70, -10, 100, 10, 1);
        signal.getSignalListener().onSignalStrengthsChanged(new SignalStrength(new CellSignalStrengthCdma(),
                new CellSignalStrengthGsm(), new CellSignalStrengthWcdma(), new CellSignalStrengthTdscdma(), lte, new CellSignalStrengthNr()));
        // Waiting 1100 ms lets the needle animations finish before their rotation is read.
        AppStart.idle(1100);
        // -70 dBm is 50 % of the -110..-30 window: the 30..50 % segment ends at 200 degrees
        assertEquals(200f, signal.binding.needleIv.getRotation(), 0.01f);
        assertEquals(200f, signal.binding.needleIv2.getRotation(), 0.01f);
        assertEquals("Sim1: -70 dBm", signal.binding.strengthTv.getText().toString());
        assertEquals("Sim2: -70 dBm", signal.binding.strengthTv2.getText().toString());

        // extractDbm is checked with SDK_INT forced to P, and an empty SignalStrength yields -110,
        // the bottom of the window. The finally block puts SDK_INT back so later tests run at the
        // usual level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            assertEquals("unknown GSM level 99 is no reading", -110, signal.extractDbm(new SignalStrength()));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    /** A network stats service that counts 5 MiB of mobile and 1.5 MiB of Wi-Fi traffic for any day. */
    private static INetworkStatsService fakeNetworkStats() {
        // The session answers only getSummaryForAllUid and returns null for every other call. It
        // gives the same total for whatever interval is asked.
        INetworkStatsSession session = (INetworkStatsSession) Proxy.newProxyInstance(ScreensTest.class.getClassLoader(),
                new Class<?>[]{INetworkStatsSession.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("getSummaryForAllUid")) {
                        return null;
                    }
                    // The mobile template gets 5 << 20 = 5,242,880 bytes, or 5 MiB. Any other
                    // template gets 3 << 19 = 1,572,864 bytes, or 1.5 MiB.
                    long bytes = ((NetworkTemplate) args[0]).getMatchRule() == NetworkTemplate.MATCH_MOBILE ? 5L << 20 : 3L << 19;
                    // One entry splits the total into bytes - 100 received and 100 sent, so
                    // received plus sent is exactly the total, for example 5,242,780 + 100 =
                    // 5,242,880.
                    return new NetworkStats(0, 1).insertEntry("if0", 1000, 0, 0, bytes - 100, 1, 100, 1, 0);
                });
        // The service hands out the session for any openSession variant and returns null for
        // everything else.
        return (INetworkStatsService) Proxy.newProxyInstance(ScreensTest.class.getClassLoader(),
                new Class<?>[]{INetworkStatsService.class}, (proxy, method, args) ->
                        method.getName().startsWith("openSession") ? session : null);
    }
}
