/*
 * Handles rich content that a keyboard commits, and returns true once it is consumed.
 */
package app.input;

import android.os.Bundle;

/**
 * Receives rich content (an image, a GIF, ...) that the keyboard commits; returns true when it
 * has handled the content.
 */
public interface CommitCallback {
    boolean onCommitContent(ContentInfo contentInfo, int flags, Bundle opts);
}
