/*
 * Wraps an input connection so that committed rich content is offered to a callback before it
 * reaches the wrapped connection. commitContent wraps the platform InputContentInfo in a
 * ContentInfo, and the call reaches the inner connection only when the callback declines it.
 */
package app.input;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentWrapper extends InputConnectionWrapper {
    public final CommitCallback callback;

    public CommitContentWrapper(InputConnection inputConnection, CommitCallback commitCallback) {
        // false makes the wrapper non-mutable, so its target cannot be replaced later.
        super(inputConnection, false);
        this.callback = commitCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        CommitCallback commitCallback = this.callback;
        ContentInfo source = null;
        if (inputContentInfo != null) {
            source = new ContentInfo(new ContentInfo.Source(inputContentInfo));
        }
        // The callback decides first. A null content info reaches it as a null source.
        if (commitCallback.onCommitContent(source, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
