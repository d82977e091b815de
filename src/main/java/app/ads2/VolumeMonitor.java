/*
 * Holds a muted flag and a volume value guarded by the object lock. A static helper reads the
 * device volume of stream 3 as a fraction of that stream's maximum.
 */
package app.ads2;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeMonitor {
    public boolean muted = false;
    public float volume = 1.0f;

    public VolumeMonitor() {
    }

    public static float getDeviceVolumeRatio(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager == null) {
            return 0.0f;
        }
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        int streamVolume = audioManager.getStreamVolume(3);
        if (streamMaxVolume == 0) {
            return 0.0f;
        }
        // Example: volume 7 of a maximum of 15 gives about 0.467. A missing audio service or a
        // zero maximum gives 0 instead.
        return (float) streamVolume / streamMaxVolume;
    }

    public final synchronized boolean isMuted() {
        return this.muted;
    }

    public final float getVolume() {
        synchronized (this) {
            float f = this.volume;
            boolean z = false;
            synchronized (this) {
                if (f >= 0.0f) {
                    z = true;
                }
            }
            // A negative stored volume reads as 1.0; zero and above are returned unchanged.
            if (z) {
                return f;
            }
            return 1.0f;
        }
    }
}
