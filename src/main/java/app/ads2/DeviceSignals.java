/*
 * Device readings: getNetworkType2 asks the telephony service for the current network type. The
 * volume read always returns 0, and onResume does nothing.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import app.analytics.EventLogger;

public class DeviceSignals {
    public DeviceSignals(EventLogger eventLogger) {
    }

    public int getVolumeLevel(AudioManager audioManager) {
        return 0;
    }

    public void onResume(Activity activity) {
    }

    public int getNetworkType2(Context context) {
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }
}
