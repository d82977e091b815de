// Stand-in for the ads SDK's debug dialog (not served): holds the context the share action launches from.
package app.ads2;

import android.content.Context;

public final class AdDebugDialog {
    public final Context context;

    public AdDebugDialog(Context context) {
        this.context = context;
    }
}
