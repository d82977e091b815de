// Stand-in for the ads SDK's system utilities (not served): starts an activity, as a new task when the context is no Activity.
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class AdSystemUtils {
    public static void launchIntent(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
