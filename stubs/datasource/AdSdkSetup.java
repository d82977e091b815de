// Stand-in for the ads SDK's per-process setup: keeps the application context it was set up with.
package datasource;

import android.content.Context;

public final class AdSdkSetup {
    public static final String INIT_ON_BG_KEY = "gads:init:init_on_bg_thread";
    public static Context context;

    public static void setUp(Context context) {
        AdSdkSetup.context = context.getApplicationContext();
    }
}
