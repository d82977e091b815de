/*
 * Reports a navigation URL either to a NavigationHandler, when one is present, or by pinging
 * tracking URL templates from a fallback TrackingConfig. The fallback is built disabled with an
 * empty list. isEnabled combines the handler's settings with the fallback's flag. isDisabled also
 * honours forceDisabled, which fireTrackingUrls itself does not check.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.TrackingPinger;
import datasource.NavigationHandler;
import datasource.TrackingConfig;

@ParametersAreNonnullByDefault
public final class NavigationUrlTracker {
    public final Context context;
    public final TrackingConfig fallbackConfig;
    public final NavigationHandler config;
    public boolean forceDisabled;

    public NavigationUrlTracker(Context context, NavigationHandler navigationHandler) {
        this.context = context;
        this.config = navigationHandler;
        this.fallbackConfig = new TrackingConfig(false, Collections.emptyList());
    }

    public final boolean isDisabled() {
        return !isEnabled() || this.forceDisabled;
    }

    public final boolean isEnabled() {
        NavigationHandler navigationHandler = this.config;
        return (navigationHandler != null && navigationHandler.getSettings().enabled) || this.fallbackConfig.enabled;
    }

    public final void fireTrackingUrls(String str) {
        if (isEnabled()) {
            if (str == null) {
                // A null URL becomes empty, so neither the handler nor the encoded template
                // substitution receives null.
                str = "";
            }
            NavigationHandler navigationHandler = this.config;
            if (navigationHandler != null) {
                // With a handler present, the fallback list is never used, even when only the
                // fallback made isEnabled true.
                navigationHandler.navigate(str, null, 3);
                return;
            }
            TrackingConfig trackingConfig = this.fallbackConfig;
            if (trackingConfig.enabled) {
                List list = trackingConfig.urls;
                if (list != null) {
                    for (String str2 : (List<String>) list) {
                        if (!TextUtils.isEmpty(str2)) {
                            String replace = str2.replace("{NAVIGATION_URL}", Uri.encode(str));
                            TrackingPinger trackingPinger = AdRuntime.INSTANCE.pinger;
                            Context context = this.context;
                            TrackingPinger.ping(context, "", replace);
                        }
                    }
                }
            }
        }
    }
}
