/*
 * Dialog button listener that shares a fixed text. On click it builds a plain-text SEND intent
 * carrying that text, wraps it in a "Share via" chooser and launches it through AdSystemUtils
 * using the debug dialog's context.
 */
package app.ads2;

import android.content.DialogInterface;
import android.content.Intent;

import app.core.AdRuntime;

import java.util.Objects;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final AdDebugDialog source;
    public final String text;

    public ShareClickListener(AdDebugDialog debugDialog, String str) {
        this.source = debugDialog;
        this.text = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AdDebugDialog debugDialog = this.source;
        String str = this.text;
        // A null dialog fails here, on click rather than at construction. The button index is
        // ignored.
        Objects.requireNonNull(debugDialog);
        AdSystemUtils systemUtils = AdRuntime.INSTANCE.systemUtils;
        AdSystemUtils.launchIntent(debugDialog.context, Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", str), "Share via"));
    }
}
