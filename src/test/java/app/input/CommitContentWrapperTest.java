/*
 * Checks that the wrapper asks its callback first and forwards commitContent to the wrapped
 * connection only when the callback returns false.
 */
package app.input;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommitContentWrapperTest {
    @Test
    public void callbackDecidesBeforeTheWrappedConnection() {
        List<Object> seen = new ArrayList<>();
        InputConnectionWrapper target = new InputConnectionWrapper(null, false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                seen.add("target");
                return true;
            }
        };
        InputContentInfo info = new InputContentInfo(Uri.parse("content://x/1"), new ClipDescription("img", new String[]{"image/png"}));
        // This callback reaches the info through ci.source.info and returns true from List.add. So
        // the wrapper reports success without calling the target.
        CommitContentWrapper handled = new CommitContentWrapper(target, (ci, f, b) -> seen.add(ci.source.info));
        assertTrue(handled.commitContent(info, 0, null));
        assertEquals(List.of(info), seen);

        seen.clear();
        // Negating add makes this callback return false, so the target is called after it and the
        // target's true becomes the result. A null info reaches the callback as null.
        CommitContentWrapper declined = new CommitContentWrapper(target, (ci, f, b) -> !seen.add(ci == null ? "null" : ci));
        assertTrue(declined.commitContent(null, 0, null));
        assertEquals(List.of("null", "target"), seen);
    }
}
